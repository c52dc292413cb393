/*
 * Switches the program guide back to today's live listing for the current channel. It sets the
 * shared date fields on HomeActivity, then either rebuilds the gallery from a cached list or
 * starts loadProgramsRunnable on a new thread. datePopup is closed in both cases.
 */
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

    public void onClick(View v) {
        // The title comes from the entry still in programList, before that list may be replaced
        // below.
        String nowTime = activity.programList.get(0).getNowTime();
        String formatTitle = CommonUtils.formatTimestamp(nowTime, activity.dateFormat);
        activity.displayDate = formatTitle;
        activity.programDate = CommonUtils.getToday();
        activity.isLive = true;
        activity.dayKey = Integer.toString(0);
        // Cache keys join channelKey and dayKey, so channel "12" on day "0" looks up "120". The
        // clone is a shallow copy, so reassigning programList later leaves the cached list as it
        // is.
        if (activity.programCache.containsKey((new StringBuilder()).append(activity.channelKey).append(activity.dayKey).toString())) {
            activity.programList = (ArrayList)((ArrayList)activity.programCache.get((new StringBuilder()).append(activity.channelKey).append(activity.dayKey).toString())).clone();
            activity.programAdapter = new  TvGuideProgramAdapter(activity, activity.programList.get(0).getPrograms(), activity.displayDate, activity.isLive, activity.currentProgramIndex);
            activity.programGallery.setAdapter(activity.programAdapter);
            if (activity.isLive && activity.currentProgramIndex > 0) {
                activity.programGallery.setSelection(activity.currentProgramIndex + 1, true);
            }
        } else {
            Thread thread = new Thread(activity.loadProgramsRunnable);
            thread.start();
        }
        activity.datePopup.dismiss();
    }
}
