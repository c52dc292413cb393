/*
 * Posts threadMap to uploadUrl through activity.server and stores the reply in uploadReply. It
 * sends code 3 only when a reply came back.
 */
package cdv.nanan.mobilestation.Activity.share;

class MyUploadLinkTask implements Runnable {
	
	final MyUploadActivity activity;
	
	MyUploadLinkTask(MyUploadActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.uploadReply = activity.server.post(activity.uploadUrl, activity.threadMap);
		if (activity.uploadReply != null) {
			activity.uiHandler.sendEmptyMessage(3);
		}
	}

}
