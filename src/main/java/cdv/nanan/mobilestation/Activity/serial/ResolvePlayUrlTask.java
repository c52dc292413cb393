/*
 * Fetches playRequestUrl off the UI thread into playInfo. Only a non-null reply sends message 4,
 * so a failed fetch sends nothing.
 */
package cdv.nanan.mobilestation.Activity.serial;

class ResolvePlayUrlTask implements Runnable {
	
	final VideoDetailActivityOne activity;
	
	ResolvePlayUrlTask(VideoDetailActivityOne activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.playInfo = activity.networkClient.fetch(activity.playRequestUrl);
		if (activity.playInfo != null) {
			activity.uiHandler.sendEmptyMessage(4);
		}
	}

}
