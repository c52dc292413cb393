/*
 * Asks dataService for the download address of the current page, using the static requestType and
 * pageId, and keeps it in downloadUrl. A non-empty address posts 13 to homeHandler, while an empty
 * address or a failed result posts 14.
 */
package cdv.nanan.mobilestation.Activity.home;

import cdv.nanan.mobilestation.tools.ValueHolder;

class FetchStringTask implements Runnable {
	final HomeActivity activity;

	FetchStringTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.result = (ValueHolder) activity.dataService.getVideoDownload(HomeActivity.requestType, HomeActivity.pageId, activity);
		if (activity.result.ok) {
			activity.downloadUrl = (String) activity.result.value;
			if (!activity.downloadUrl.equals("")) {
				activity.homeHandler.sendEmptyMessage(13);
			} else {
				activity.homeHandler.sendEmptyMessage(14);
			}
		} else {
			activity.homeHandler.sendEmptyMessage(14);
		}
	}
}
