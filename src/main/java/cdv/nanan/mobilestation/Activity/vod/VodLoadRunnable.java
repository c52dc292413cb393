package cdv.nanan.mobilestation.Activity.vod;

import java.util.ArrayList;

import cdv.nanan.mobilestation.tools.ValueHolder;

class VodLoadRunnable implements Runnable {
	final VodActivity activity;

	VodLoadRunnable(VodActivity vodactivity) {
		this.activity = vodactivity;
	}

	/**
	 * Loads categories for userId and reports 0 with a list, 3 when it is null, 15 when the result
	 * is not ok.
	 */
	public void run() {
		activity.listResult = (ValueHolder) activity.dataClient.getTypes(activity.userId);
		if (activity.listResult.ok)
		{
			activity.categories = (ArrayList) activity.listResult.value;
			if (activity.categories != null)
				activity.handler.sendEmptyMessage(0);
			else
				activity.handler.sendEmptyMessage(3);
		}
		else
			activity.handler.sendEmptyMessage(15);
	}
}
