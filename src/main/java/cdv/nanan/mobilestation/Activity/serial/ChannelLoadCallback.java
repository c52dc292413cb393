package cdv.nanan.mobilestation.Activity.serial;

import cdv.nanan.mobilestation.c.TaskCallback;
import cdv.nanan.mobilestation.c.VideoListResult;

class ChannelLoadCallback implements TaskCallback {
	
	final channleActivity activity;
	
	ChannelLoadCallback(channleActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResult(VideoListResult result) {
		// A request the server refused gives no result and leaves the screen as it is.
		if (result == null)
			return;
		activity.videoItems = result.getItems();
		activity.channelGrid.setAdapter(activity.channelAdapter);
		activity.channelGrid.setOnItemClickListener(new ChannelItemClickListener(this));
	}

	@Override
	public void onError(int errCode) {
	}

}
