/*
 * Worker that fetches one page of comments for videoId using the activity's offset and limit. It
 * keeps the holder in dataParser and the list in comments, then sends 3 when links is set, 2 when
 * not, and 15 on failure.
 */
package cdv.nanan.mobilestation.Activity.serial;

import java.util.ArrayList;

import cdv.nanan.mobilestation.tools.ValueHolder;

class CommentPageLoader implements Runnable {
	
	final VideoDetailActivity activity;
	
	CommentPageLoader(VideoDetailActivity activity) {
		this.activity=activity;
	}

	public void run() {
		this.activity.dataParser=(ValueHolder) this.activity.cacheManager.getCommentList(this.activity.videoId, this.activity.offset, this.activity.limit);
		if(this.activity.dataParser.ok) {
			this.activity.comments  = (ArrayList)this.activity.dataParser.value;
			if (this.activity.links != null) {
				this.activity.handler.sendEmptyMessage(3);
			} else {
				this.activity.handler.sendEmptyMessage(2);
			}
		} else {
			this.activity.handler.sendEmptyMessage(15);
		}
	}
}
