/*
 * Requests the account's content with loginTag on a background thread. It keeps the result on the
 * activity and sends 0 when the value is a non-null list, or 15 otherwise.
 */
package cdv.nanan.mobilestation.Activity.share;

import cdv.nanan.mobilestation.tools.ValueHolder;

import java.util.ArrayList;

class UploadFinishLoader implements Runnable {

	final UploadFinishActivity activity;

	UploadFinishLoader(UploadFinishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.apiResult = (ValueHolder) activity.apiClient.getMyContent(activity.loginTag);
		if (activity.apiResult.ok) {
			// Only a parsed answer's value is the list; a failed one may hold anything.
			activity.items =(ArrayList) activity.apiResult.value;
			
			if(activity.items!=null)
			{
				activity.uiHandler.sendEmptyMessage(0);
			}
			else
			{
				// A successful call with a null value is reported the same way as a failure.
				activity.uiHandler.sendEmptyMessage(15);
			}
			
		} else {
			activity.uiHandler.sendEmptyMessage(15);
		}

	}
}
