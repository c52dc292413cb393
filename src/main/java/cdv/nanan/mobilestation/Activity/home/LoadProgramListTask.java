/*
 * Fetches the guide for programDate and the static nativeId into programList and posts 1. A null
 * or empty list posts 8, and a failed request posts 15.
 */
package cdv.nanan.mobilestation.Activity.home;

import java.util.ArrayList;

import cdv.nanan.mobilestation.data.GuideDay;
import cdv.nanan.mobilestation.tools.ValueHolder;

class LoadProgramListTask implements Runnable {

	final HomeActivity activity;

	LoadProgramListTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.result = (ValueHolder) activity.dataService.getProgram(activity.programDate, HomeActivity.nativeId);
		if (activity.result.ok) {
			activity.programList = (ArrayList<GuideDay>) activity.result.value;
			// A day with no category at all is reported like a missing list.
			if (activity.programList != null && !activity.programList.isEmpty()) {
				if (activity.programList.get(0).getPrograms() != null) {
					// The list is cached only when its first day has programs, under channelKey
					// plus dayKey, e.g. "2" + "0" = "20". Message 1 is posted either way.
					activity.programCache.put(activity.channelKey + activity.dayKey, activity.programList);
				}
				activity.homeHandler.sendEmptyMessage(1);
			} else {
				activity.homeHandler.sendEmptyMessage(8);
			}
		} else {
			activity.homeHandler.sendEmptyMessage(15);
		}
	}
}
