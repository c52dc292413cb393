/*
 * Posts statusMap to deleteUrl through activity.server and keeps the reply in deleteReply. It
 * sends code 6 only when a reply arrived; no reply sends nothing.
 */
package cdv.nanan.mobilestation.Activity.share;

class MyUploadRemoteTask implements Runnable {
	
	final MyUploadActivity activity;
	
	MyUploadRemoteTask(MyUploadActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.deleteReply = activity.server.post(activity.deleteUrl, activity.statusMap);
		if (activity.deleteReply != null) {
			activity.uiHandler.sendEmptyMessage(6);
		}
	}
}
