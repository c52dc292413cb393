/*
 * Switches the program guide to the day three days before baseDate, shown without live marking.
 * The fetch date is computed as yyyy-MM-dd, while the cache key and the label reuse the activity's
 * threeDaysAgo value. A cached day rebuilds the gallery adapter from a copy; otherwise
 * loadProgramsRunnable runs on a new thread.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.view.View;

import java.util.ArrayList;

import cdv.nanan.mobilestation.data.GuideDay;
import cdv.nanan.mobilestation.tools.CommonUtils;
import cdv.nanan.mobilestation.widget.TvGuideProgramAdapter;

class ThreeDaysAgoClickListener implements  View.OnClickListener {
	final HomeActivity activity;

	ThreeDaysAgoClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.programDate = CommonUtils.addDays(activity.baseDate, -3, "yyyy-MM-dd");
		activity.displayDate = activity.threeDaysAgo;
		activity.isLive = false;
		activity.dayKey = activity.threeDaysAgo;
		if (activity.programCache.containsKey(activity.channelKey
				+ activity.dayKey)) {

			activity.programList = (ArrayList<GuideDay>) activity.programCache.get(
					activity.channelKey + activity.dayKey).clone();
			activity.programAdapter = new TvGuideProgramAdapter(
					activity,
					activity.programList.get(0).getPrograms(),
					activity.displayDate, activity.isLive);
			activity.programGallery.setAdapter(activity.programAdapter);
			// The gallery selection moves to item 1 only when the first day actually has programs.
			if (activity.programList.get(0).getPrograms() != null) {
				activity.programGallery.setSelection(1, true);
			}
		} else {
			new Thread(activity.loadProgramsRunnable).start();
		}
		// The popup closes on both paths, even while the load is still running.
		activity.datePopup.dismiss();
	}
}
