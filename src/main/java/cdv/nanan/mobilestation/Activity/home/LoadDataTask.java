package cdv.nanan.mobilestation.Activity.home;

import java.util.ArrayList;

import cdv.nanan.mobilestation.data.VideoPage;
import cdv.nanan.mobilestation.tools.ValueHolder;

class LoadDataTask implements Runnable {
	final HomeActivity activity;

	LoadDataTask(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.requestResult = (ValueHolder) activity.apiClient
				.searchPaged(activity.searchText, 0, 15);
		// A failed request sends 15, a null list sends 2, and a first section with entries sends
		// 3. Otherwise (no section, or no entries) 9 is sent, which shows the no-data dialog.
		if (activity.requestResult.ok) {
			activity.sectionList = (ArrayList<VideoPage>) activity.requestResult
					.value;
			if (activity.sectionList == null) {
				activity.homeHandler.sendEmptyMessage(2);
			} else {
				if (!activity.sectionList.isEmpty() && activity.sectionList.get(0).getEntries() != null) {
					activity.homeHandler.sendEmptyMessage(3);
				} else {
					activity.homeHandler.sendEmptyMessage(9);
				}
			}
		} else {
			activity.homeHandler.sendEmptyMessage(15);

		}
	}
}
