/*
 * Posts code 0 to the activity's handler, which hides the progress indicator and redraws the
 * upload list.
 */
package cdv.nanan.mobilestation.Activity.share;

class UploadingTickRunnable implements Runnable {
	final UploadingActivity activity;
	
	UploadingTickRunnable(UploadingActivity activity) {
		this.activity = activity; 
	}
	
	@Override
	public void run() {
		activity.uiHandler.sendEmptyMessage(0);
	}
}
