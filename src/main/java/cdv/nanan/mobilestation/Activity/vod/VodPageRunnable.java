/*
 * Fetches the first 15 items of the selected category off the UI thread. It stores them in the
 * static items list and in the activity's itemCache under cacheGroup followed by cacheIndex. It
 * then posts 1, or 3 when the list is null, or 15 when the result is not ok.
 */
package cdv.nanan.mobilestation.Activity.vod;

import java.util.ArrayList;

import cdv.nanan.mobilestation.data.VideoType;
import cdv.nanan.mobilestation.tools.ValueHolder;

class VodPageRunnable implements Runnable {
	final VodActivity activity;

	VodPageRunnable(VodActivity vodactivity) {
		this.activity = vodactivity;
	}

	public void run() {
		activity.listResult = (ValueHolder) activity.dataClient.getCategoryList(
				((VideoType) activity.categories.get(activity.selectedIndex)).getTypeId(),0, 15);
		if (activity.listResult.ok)
		{
			VodActivity.items = (ArrayList) activity.listResult.value;
			if (VodActivity.items != null) {
				activity.itemCache.put(
						activity.cacheGroup + Integer.toString(activity.cacheIndex),
								VodActivity.items);
				activity.handler.sendEmptyMessage(1);
			} else
				activity.handler.sendEmptyMessage(3);
		}
		else
			activity.handler.sendEmptyMessage(15);
	}
}
