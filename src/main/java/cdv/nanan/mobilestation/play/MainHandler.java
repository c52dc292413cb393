/*
 * Main-thread handler for uiHandler messages from the timer, the poller and the detail loader.
 * Code 1 hides the controls, 3 shows the loading view, 2 updates the seek bar and hides that view,
 * 4 starts the download thread, and 5 and 6 show toasts.
 */
package cdv.nanan.mobilestation.play;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cdv.nanan.mobilestation.tools.UiHelper;

 class MainHandler extends Handler {
    final NewVideoPlayerActivity activity;

    MainHandler(NewVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1:

                // Auto-hide is skipped while the user has paused, so the panel stays up with its
                // play button.
                if (activity.controlLayout.isShown() && !activity.userPaused) {
                    activity.controlLayout.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (!activity.progressDialog.isShown()) {
                    activity.progressDialog.setVisibility(View.VISIBLE);
                }
                break;
            case 2:

                activity.seekBar.setProgress(NewVideoPlayerActivity.playPosition);

                if (activity.progressDialog.isShown() && activity.videoView.isPlaying()) {
                    activity.progressDialog.setVisibility(View.GONE);
                }
                break;
            case 4:

                // Started from here because code 4 arrives only after PlayUrlLoader has stored
                // playUrl.
                new Thread(activity.downloadRunnable).start();
                break;
            case 5:

                UiHelper.showToast(activity, "该视频无法下载");
                break;
            case 6:

                UiHelper.showToast(activity, "没有获取到下载信息");
                break;
        }
        super.handleMessage(msg);
    }
}
