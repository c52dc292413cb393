package cdv.nanan.mobilestation.Activity.home;

import java.util.ArrayList;

import cdv.nanan.mobilestation.tools.ValueHolder;

class LoadCoListTask implements Runnable {
	final HomeActivity activity;

	LoadCoListTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Posts 16 only for an ok result with a non-null list. In every other case no message
		// is sent at all.
		activity.result = (ValueHolder) activity.dataService.getRecommend();
		if (activity.result.ok) {
			activity.adList = (ArrayList<ItemInfo>) activity.result.value;
			if (activity.adList != null) {
				activity.homeHandler.sendEmptyMessage(16);
			}
		}
	}

}
