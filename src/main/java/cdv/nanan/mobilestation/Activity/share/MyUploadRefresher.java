/*
 * Fetches the pending video list for loginInfo and keeps the raw result in apiResult. On success
 * with a list, it stores the list in pendingItems and sends code 4. A failed call or a missing
 * list sends code 5 instead.
 */
package cdv.nanan.mobilestation.Activity.share;

import java.util.ArrayList;

import cdv.nanan.mobilestation.tools.ValueHolder;

class MyUploadRefresher implements Runnable {
	final MyUploadActivity activity;
	
	MyUploadRefresher(MyUploadActivity activity) {
		this.activity = activity; 
	}
	
	@Override
	public void run() {
		activity.apiResult = (ValueHolder) activity.apiClient.getListVideo(activity.loginInfo);
		if (activity.apiResult.ok) {
			activity.pendingItems = (ArrayList) activity.apiResult.value;
			if (null != activity.pendingItems) {
				activity.uiHandler.sendEmptyMessage(4);
			} else
				activity.uiHandler.sendEmptyMessage(5);
		} else
			activity.uiHandler.sendEmptyMessage(5);
	}
}
