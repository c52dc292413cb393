package cdv.nanan.mobilestation.Activity.home;

import cdv.nanan.mobilestation.tools.ValueHolder;

class FetchStringTask implements Runnable {
	final HomeActivity activity;

	FetchStringTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Runs off the UI thread. Non-empty page content is posted as 13. An empty page or a
		// disabled result are both posted as 14.
		activity.result = (ValueHolder) activity.dataService.fetchPage(HomeActivity.requestType, HomeActivity.pageId, activity);
		if (activity.result.enabled) {
			activity.pageContent = (String) activity.result.value;
			if (!activity.pageContent.equals("")) {
				activity.mainHandler.sendEmptyMessage(13);
			} else {
				activity.mainHandler.sendEmptyMessage(14);
			}
		} else {
			activity.mainHandler.sendEmptyMessage(14);
		}
	}
}
