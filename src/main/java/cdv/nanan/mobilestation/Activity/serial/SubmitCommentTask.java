package cdv.nanan.mobilestation.Activity.serial;

class SubmitCommentTask implements Runnable {
	
	final VideoDetailActivityOne activity;
	
	SubmitCommentTask(VideoDetailActivityOne activity){
		this.activity = activity;
	}


	/**
	 * Sends 0 when the server replied, so the handler can read commentReply. Sends 5 when the reply
	 * is null.
	 */
	@Override
	public void run() {
		 activity.commentReply=activity.networkClient.post(activity.commentUrl, activity.commentParams);
		 
		 if (activity.commentReply!=null) {
			activity.uiHandler.sendEmptyMessage(0);
		}else{
			activity.uiHandler.sendEmptyMessage(5);
		}
		
	}

}
