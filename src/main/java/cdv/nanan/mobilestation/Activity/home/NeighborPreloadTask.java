/*
 * Runs off the UI thread and waits one second first. If channelIndex has not changed in that time,
 * it appends the selected item of the first module and its existing neighbours to
 * pendingImageItems, then sends message 1 to imageHandler. A channel switch within the second ends
 * the run with nothing queued or sent.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.os.Message;

// preload the selected channel and its neighbours

class NeighborPreloadTask implements Runnable {
	final HomeActivity activity;

	NeighborPreloadTask(HomeActivity homeactivity) {
		activity = homeactivity;
	}

	public void run() {
		try {
			int pos = activity.channelIndex;
			Thread.sleep(1000L);
			if (pos == activity.channelIndex) {
				// With five items, index 0 queues 0 and 1, index 4 queues 4 and 3, and index 2
				// queues 2, 1 and 3.
				activity.pendingImageItems.add(HomeActivity.currentModules.get(0).getItems().get(activity.channelIndex));
				if (activity.channelIndex != 0) {
					if (HomeActivity.currentModules.get(0).getItems().get(activity.channelIndex - 1) != null) {
						activity.pendingImageItems.add(HomeActivity.currentModules.get(0).getItems()
								.get(activity.channelIndex - 1));
					}
				}
				if (activity.channelIndex != HomeActivity.currentModules.get(0).getItems().size() - 1) {
					if (HomeActivity.currentModules.get(0).getItems().get(activity.channelIndex + 1) != null) {
						activity.pendingImageItems.add(HomeActivity.currentModules.get(0).getItems()
								.get(activity.channelIndex + 1));
					}
				}
				Message msg = new Message();
				msg.what = 1;
				activity.imageHandler.sendMessage(msg);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
