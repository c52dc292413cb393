package cdv.nanan.mobilestation.Activity.serial;

/**
 * Fetches play info from the URL in subtitle. Only a non-null response sends message 4, so a
 * failure posts nothing.
 */
class VideoUrlLoader implements Runnable {

	final VideoDetailActivity activity;
	
	VideoUrlLoader(VideoDetailActivity activity) {
		this.activity=activity;
	}

	public void run() {
		this.activity.genre =this.activity.resultFormatter.fetch(activity.subtitle);
		if (this.activity.genre != null)
			this.activity.handler.sendEmptyMessage(4);
	}
}
