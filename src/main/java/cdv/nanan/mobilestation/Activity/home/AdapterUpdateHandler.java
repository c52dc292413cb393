/*
 * Runs queued UI work on the handler's thread for HomeActivity. Message 0 refreshes the shared
 * list adapter. Messages 1 and 2 drain the pending image and icon lists by starting one loader
 * task per item. Exceptions are printed and otherwise ignored.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.os.Handler;
import android.os.Message;

class AdapterUpdateHandler extends Handler {
	final HomeActivity activity;

	AdapterUpdateHandler(final HomeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 0:
				HomeActivity.listAdapter.notifyDataSetChanged();
				break;
			case 1:
				for (int i = 0; i < activity.pendingImageItems.size(); i++) {
					final LoadBitmapTask task = new LoadBitmapTask(activity);
					task.execute(activity.pendingImageItems.get(i));
				}
				// The list is cleared only after every queued item has its task, so each item is
				// loaded once.
				activity.pendingImageItems.clear();
				break;
			case 2:
				for (int i = 0; i < activity.pendingIconItems.size(); i++) {
					final BitmapLoadTask task = new BitmapLoadTask(
							activity);
					task.execute(activity.pendingIconItems.get(i));
				}
				activity.pendingIconItems.clear();
				break;
			default:
				break;
			}
			super.handleMessage(msg);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
