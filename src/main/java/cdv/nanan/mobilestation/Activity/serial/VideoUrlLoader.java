package cdv.nanan.mobilestation.Activity.serial;

/**
 * Fetches play info from the URL in playInfoUrl. Only a non-null response sends message 4, so a
 * failure posts nothing.
 */
class VideoUrlLoader implements Runnable {

	final VideoDetailActivity activity;
	
	VideoUrlLoader(VideoDetailActivity activity) {
		this.activity=activity;
	}

	public void run() {
		this.activity.playInfo =this.activity.resultFormatter.fetch(activity.playInfoUrl);
		if (this.activity.playInfo != null)
			this.activity.handler.sendEmptyMessage(4);
	}
}
