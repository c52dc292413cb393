package cdv.nanan.mobilestation.Activity.serial;

import java.util.ArrayList;

import cdv.nanan.mobilestation.tools.ValueHolder;

/**
 * Runs off the UI thread and reports through uiHandler: 1 when a list arrived, 2 when the value is
 * null, and 15 when the load was not ok.
 */
class LoadDetailTask implements Runnable {
	
	final VideoDetailActivityOne activity;
	
	LoadDetailTask(VideoDetailActivityOne activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadResult = (ValueHolder) activity.videoDataLoader.submitReturn(activity.videoId ,activity.videoType, activity.userId);
		
		// playGroups must be set before message 1 is sent, because the handler reads it at once.
		if (activity.loadResult.ok) {
			activity.playGroups =(ArrayList) activity.loadResult.value;
			if(activity.playGroups != null){
				activity.uiHandler.sendEmptyMessage(1);
			}else{
				activity.uiHandler.sendEmptyMessage(2);
			}
		}else{
			activity.uiHandler.sendEmptyMessage(15);
		}

	}

}
