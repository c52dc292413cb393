/*
 * Fetches the content at requestUrl into contentResult and sends message 10 to route it; a null
 * result sends nothing.
 */
package cdv.nanan.mobilestation.Activity.home;

class ResultFetchTask implements Runnable {
	final HomeActivity activity;

	ResultFetchTask(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.contentResult = activity.contentClient.fetch(activity.requestUrl);
		if (activity.contentResult != null) {
			activity.homeHandler.sendEmptyMessage(10);
		}
	}
}
