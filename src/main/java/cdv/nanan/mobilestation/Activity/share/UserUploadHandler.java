/*
 * Applies UserUploadLoader's results to UserUploadActivity. Code 15 hides the progress indicator
 * and shows a parse-error toast. Code 0 hides it and binds a new adapter over the loaded items,
 * with the activity as the click listener.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.os.Handler;
import android.os.Message;

import cdv.nanan.mobilestation.tools.UiHelper;

class UserUploadHandler extends Handler {
	final UserUploadActivity activity;
	
	UserUploadHandler(UserUploadActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 15:
			UiHelper.dismissProgress();
			UiHelper.showToast(activity, "数据解析错误，请稍后重试");
			break;
		case 0:
			//更新列表
			UiHelper.dismissProgress();
			activity.listView.setAdapter(new UserUploadAdapter(activity));
			activity.listView.setOnItemClickListener(activity);
			break;
		}
	}    
}
