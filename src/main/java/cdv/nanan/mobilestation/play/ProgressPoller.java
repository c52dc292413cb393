/*
 * Loop that keeps posting uiHandler messages until the stored playPosition reaches the video
 * duration: code 3 while the player is not playing, and code 2 after copying the current position
 * into playPosition while it is.
 */
package cdv.nanan.mobilestation.play;

import android.os.Message;

 class ProgressPoller implements Runnable {
    final NewVideoPlayerActivity activity;

    ProgressPoller(NewVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (NewVideoPlayerActivity.playPosition < activity.videoView.getDuration()) {
            Message msg = new Message();
            if (!activity.videoView.isPlaying()) {
                msg.what = 3;
            } else {
                msg.what = 2;
                NewVideoPlayerActivity.playPosition = activity.videoView.getCurrentPosition();
            }
            activity.uiHandler.sendMessage(msg);
        }

    }
}
