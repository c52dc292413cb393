package cdv.nanan.mobilestation.Activity.share;

class MyUploadLinkTask implements Runnable {
	
	final MyUploadActivity activity;
	
	MyUploadLinkTask(MyUploadActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.pendingTitle = activity.server.post(activity.uploadUrl, activity.threadMap);
		if (activity.pendingTitle != null) {
			activity.uiHandler.sendEmptyMessage(3);
		}
	}

}
