/*
 * Turns worker results into UI changes for ChannelActivity. Code 15 shows a parse-error toast.
 * Code 0 hides the progress indicator and binds a new adapter over the loaded channels, with the
 * activity as the click listener.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.os.Handler;
import android.os.Message;

import cdv.nanan.mobilestation.tools.UiHelper;

class ChannelHandler extends Handler {
	final ChannelActivity activity;
	
	ChannelHandler(ChannelActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 15:
			UiHelper.showToast(activity, "数据解析错误，请稍后重试");
			break;
		case 0:
			//更新列表
			UiHelper.dismissProgress();
			activity.shareListView.setAdapter(new ChannelAdapter(activity));
			activity.shareListView.setOnItemClickListener(activity);
			break;
		}
	}
}
