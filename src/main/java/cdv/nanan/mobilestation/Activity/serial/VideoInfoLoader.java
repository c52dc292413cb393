package cdv.nanan.mobilestation.Activity.serial;

import java.util.ArrayList;

import cdv.nanan.mobilestation.tools.ValueHolder;

/**
 * Worker thread that loads the video detail. It sends 1 with data, 2 when the value is null, and
 * 15 when the result is not ok.
 */
class VideoInfoLoader implements Runnable {

	final VideoDetailActivity activity;
	
	VideoInfoLoader(VideoDetailActivity activity) {
		this.activity=activity;
	}

	public void run() {
		this.activity.dataParser=(ValueHolder) this.activity.cacheManager.submitReturn(this.activity.videoId, this.activity.videoType, this.activity.loginUid);
		// The fields written here are read by the handler on its own thread after the message
		// arrives.
		if(this.activity.dataParser.ok) {
			this.activity.links = (ArrayList)this.activity.dataParser.value;
			if (this.activity.links != null) {
				this.activity.handler.sendEmptyMessage(1);
			}else {
				this.activity.handler.sendEmptyMessage(2);
			}
			
		} else {
			this.activity.handler.sendEmptyMessage(15);
		}
	}
}
