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
		activity.items =(ArrayList) activity.apiResult.value;
		
		if (activity.apiResult.enabled) {
			
			if(activity.items!=null)
			{
				activity.uiHandler.sendEmptyMessage(0);
			}
			else
			{
				activity.uiHandler.sendEmptyMessage(15);
			}
			
		}

	}
}
