/*
 * Applies UploadFinishLoader's result on the handler's thread. Message 0 installs the adapter and
 * the click listener, and message 15 shows an error toast. Both dismiss the progress indicator,
 * and any other code is ignored.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.os.Handler;
import android.os.Message;

import cdv.nanan.mobilestation.tools.UiHelper;

class UploadFinishHandler extends Handler {

	final UploadFinishActivity activity;

	UploadFinishHandler(UploadFinishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			UiHelper.dismissProgress();
			// The adapter is built only after the loader has set activity.items, so it sees the
			// fetched list.
			activity.listView.setAdapter(new UploadFinishAdapter(activity));
			activity.listView.setOnItemClickListener(activity);
			break;
		case 15:
			UiHelper.dismissProgress();
			UiHelper.showToast(activity, "数据解析错误，请稍后重试");
			break;
		}
	}
}
