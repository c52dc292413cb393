/*
 * Fetches the user's shared content through apiClient and keeps the raw result in apiResult and
 * the list in items. It then sends code 0 to show the list, or code 15 when the call failed or
 * gave no list.
 */
package cdv.nanan.mobilestation.Activity.share;

import java.util.ArrayList;

import cdv.nanan.mobilestation.data.MediaItem;
import cdv.nanan.mobilestation.tools.ValueHolder;

class UserUploadLoader implements Runnable {
	final UserUploadActivity activity;
	
	UserUploadLoader(UserUploadActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.apiResult = (ValueHolder) activity.apiClient.getUserContent();
		if (activity.apiResult.ok) {
			// Only a parsed answer's value is the list; a failed one may hold anything.
			activity.items = (ArrayList<MediaItem>) activity.apiResult.value;
			if (null != activity.items) {
				activity.uiHandler.sendEmptyMessage(0);
			}
			else
				activity.uiHandler.sendEmptyMessage(15);
		} else
			activity.uiHandler.sendEmptyMessage(15);
	}
}
