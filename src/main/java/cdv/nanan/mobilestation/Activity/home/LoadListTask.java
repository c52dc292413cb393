/*
 * Loads the list for listCategory and accessId into newsList. It posts 12 for a non-null list, 8
 * for null and 15 for a failed request.
 */
package cdv.nanan.mobilestation.Activity.home;

import java.util.ArrayList;

import cdv.nanan.mobilestation.data.ScheduleItem;
import cdv.nanan.mobilestation.tools.ValueHolder;

class LoadListTask implements Runnable {
	final HomeActivity activity;

	LoadListTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.result = (ValueHolder) activity.dataService.getSequence(activity.listCategory, activity.accessId);
		if (activity.result.ok) {
			activity.newsList = (ArrayList<ScheduleItem>) activity.result.value;
			if (activity.newsList != null) {
				if (activity.newsList.size() >= 0) {
					// An empty list also posts 12, since its size of 0 passes the check.
					activity.homeHandler.sendEmptyMessage(12);
				} else {
					activity.homeHandler.sendEmptyMessage(8);
				}
			} else {
				activity.homeHandler.sendEmptyMessage(8);
			}
		} else {
			activity.homeHandler.sendEmptyMessage(15);
		}
	}

}
