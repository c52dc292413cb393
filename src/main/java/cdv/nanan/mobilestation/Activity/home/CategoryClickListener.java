package cdv.nanan.mobilestation.Activity.home;

import android.view.View;

import java.util.ArrayList;

import cdv.nanan.mobilestation.tools.CommonUtils;
import cdv.nanan.mobilestation.widget.TvGuideProgramAdapter;

class CategoryClickListener implements View.OnClickListener {
    final HomeActivity activity;

    CategoryClickListener(HomeActivity homeactivity) {
        activity = homeactivity;
    }

    /**
     * Resets to today, day index "0", and shows that day's programmes.
     */
    public void onClick(View v) {
        String tt = ((cdv.nanan.mobilestation.data.Category)activity.categories.get(0)).getCategoryName();
        String formatTitle = CommonUtils.formatTimestamp(tt, activity.timeFormat);
        activity.formattedTime = formatTitle;
        activity.today = CommonUtils.getToday();
        activity.isToday = true;
        activity.dayIndex = Integer.toString(0);
        // The cache key is channelId followed by day index, e.g. "12" + "0" = "120".
        if (activity.programCache.containsKey((new StringBuilder()).append(activity.channelId).append(activity.dayIndex).toString())) {
            // The clone is shallow. The list is separate from the cached one, but its items are
            // shared.
            activity.categories = (ArrayList)((ArrayList)activity.programCache.get((new StringBuilder()).append(activity.channelId).append(activity.dayIndex).toString())).clone();
            activity.programAdapter = new  TvGuideProgramAdapter(activity, ((cdv.nanan.mobilestation.data.Category)activity.categories.get(0)).getSubcategories(), activity.formattedTime, activity.isToday, activity.currentProgramIndex);
            activity.programGallery.setAdapter(activity.programAdapter);
            if (activity.isToday && activity.currentProgramIndex > 0) {
                activity.programGallery.setSelection(activity.currentProgramIndex + 1, true);
            }
        } else {
            // On a cache miss the programmes load on a background thread.
            Thread thread1 = new Thread(activity.programLoadTask);
            thread1.start();
        }
        // popupWindow must be non-null here.
        activity.popupWindow.dismiss();
    }
}
