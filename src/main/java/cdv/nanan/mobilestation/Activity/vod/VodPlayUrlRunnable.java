/*
 * Fetches play info from playInfoUrl off the UI thread and posts message 10 only when the result
 * is non-null.
 */
package cdv.nanan.mobilestation.Activity.vod;

class VodPlayUrlRunnable implements Runnable {
	final VodActivity activity;

	VodPlayUrlRunnable(VodActivity vodactivity) {
		this.activity = vodactivity;
	}

	public void run() {
		activity.playInfo = activity.playClient.fetch(activity.playInfoUrl);
		if(activity.playInfo != null) {
			activity.handler.sendEmptyMessage(10);
		}
	}
}
