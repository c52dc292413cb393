/*
 * Fetches the video type list into titleList and tells homeHandler the outcome. It posts 4 for a
 * non-null list, 8 for null and 15 for a failed request.
 */
package cdv.nanan.mobilestation.Activity.home;

import java.util.ArrayList;

import cdv.nanan.mobilestation.data.VideoType;
import cdv.nanan.mobilestation.tools.ValueHolder;

class LoadSecondaryListTask implements Runnable {
	final HomeActivity activity;

	LoadSecondaryListTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.result = (ValueHolder) activity.dataService.getJcdb();
		if (activity.result.ok) {
			activity.titleList = (ArrayList<VideoType>) activity.result.value;
			if (activity.titleList != null) {
				activity.homeHandler.sendEmptyMessage(4);
			} else {
				activity.homeHandler.sendEmptyMessage(8);
			}
		} else {
			activity.homeHandler.sendEmptyMessage(15);
		}
	}
}
