/*
 * Receives the loaded page on the main thread and closes the progress dialog. It then either
 * toasts the failure text or fills the activity's views from the VodInfo. The play URL is a fixed
 * server prefix followed by the stream path, and the picture is fetched by a BitmapDownloadTask.
 */
package cdv.nanan.mobilestation.Activity.vod;

import android.os.Handler;
import android.os.Message;

import cdv.nanan.mobilestation.tools.BitmapDownloadTask;
import cdv.nanan.mobilestation.tools.UiHelper;
import cdv.nanan.mobilestation.tools.ValueHolder;

/**
 * Shows the variety programme's page once loaded: its texts and picture, and the play button when it has
 * a stream.
 */
class VarietyHandler extends Handler {
	static final int PAGE_LOADED = 0;
	final VodVarietyActivity activity;

	VarietyHandler(VodVarietyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The dialog is dismissed first so that it closes on both success and failure.
		activity.dismissProgressDialog();
		ValueHolder page = (ValueHolder) msg.obj;
		// On failure, value holds the message to show rather than a VodInfo.
		if (!page.ok) {
			UiHelper.showToast(activity, String.valueOf(page.value));
			return;
		}
		VodInfo info = (VodInfo) page.value;
		activity.titleView.setText(info.getTitle());
		activity.directorView.setText(info.getDirector());
		activity.performerView.setText(info.getPerformer());
		activity.timeView.setText(info.getTime());
		activity.typeView.setText(info.getType());
		activity.playUrl = "http://video-cdn.example:8083" + info.getStreamUrl();
		// The buttons are decided by the raw stream path, not by the prefixed URL built above.
		activity.updateButtons(info.getStreamUrl());
		new BitmapDownloadTask(activity.teleplayImage).execute(info.getThumbUrl());
	}
}
