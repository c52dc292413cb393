package cdv.nanan.mobilestation.Activity.serial;

import java.util.ArrayList;

import cdv.nanan.mobilestation.tools.ValueHolder;

/**
 * Loads one page of comments using pageOffset and pageSize. It sends 3 on success, 2 when the
 * value is null, and 15 when the load was not ok.
 */
class LoadCommentsTask implements Runnable {
	
	final VideoDetailActivityOne activity;
	
	LoadCommentsTask(VideoDetailActivityOne activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadResult = (ValueHolder) activity.videoDataLoader.getCommentList(activity.videoId, activity.pageOffset, activity.pageSize);

		if (activity.loadResult.ok) {
			activity.commentList =(ArrayList) activity.loadResult.value;
			if(activity.commentList != null){
				activity.uiHandler.sendEmptyMessage(3);
			}else{
				activity.uiHandler.sendEmptyMessage(2);
			}
		}else{
			activity.uiHandler.sendEmptyMessage(15);
		}


	}

}
