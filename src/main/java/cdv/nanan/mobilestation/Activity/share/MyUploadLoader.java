/*
 * Asks apiClient for the video list and keeps the raw result in apiResult. When the call succeeds
 * and yields a list, it stores the list in uploadedItems and sends code 0. A failed call or a
 * missing list sends code 15 instead.
 */
package cdv.nanan.mobilestation.Activity.share;

import java.util.ArrayList;

import cdv.nanan.mobilestation.tools.ValueHolder;

class MyUploadLoader implements Runnable {
	final MyUploadActivity activity;
	
	MyUploadLoader(MyUploadActivity activity) {
		this.activity = activity; 
	}
	
	@Override
	public void run() {
		activity.apiResult = (ValueHolder) activity.apiClient.getVideoList(activity);
		if (activity.apiResult.ok) {
			activity.uploadedItems = (ArrayList) activity.apiResult.value;
			if (null != activity.uploadedItems) {
				activity.uiHandler.sendEmptyMessage(0);
			} else
				activity.uiHandler.sendEmptyMessage(15);
		} else
			activity.uiHandler.sendEmptyMessage(15);
	}
}
