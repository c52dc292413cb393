package cdv.nanan.mobilestation.Activity.serial;

/**
 * Posts commentParams to commentUrl. The response is stored in commentReply with message 0; a null
 * response sends 5.
 */
class CommentPoster implements Runnable {

	final VideoDetailActivity activity;
	
	CommentPoster(VideoDetailActivity activity) {
		this.activity=activity;
	}

	public void run() {
		this.activity.commentReply = this.activity.resultFormatter.post(this.activity.commentUrl, this.activity.commentParams);
		if (this.activity.commentReply != null)
			this.activity.handler.sendEmptyMessage(0);// 提交评论
		else
			this.activity.handler.sendEmptyMessage(5);
	}
}
