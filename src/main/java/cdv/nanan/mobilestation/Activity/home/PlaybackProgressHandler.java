/*
 * Refreshes playback progress on the handler's looper. Every message, whatever its what value,
 * copies the video's current position into the time label as formatted text and into the seek bar.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.os.Handler;
import android.os.Message;

import cdv.nanan.mobilestation.tools.TimeFormatter;

class PlaybackProgressHandler extends Handler {
    final HomeActivity activity;

    PlaybackProgressHandler(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (HomeActivity.videoView != null) {
            String strTime = new TimeFormatter(HomeActivity.videoView.getCurrentPosition()).formatDuration();
            this.activity.timeText.setText(strTime);
            HomeActivity.seekBar.setProgress(HomeActivity.videoView.getCurrentPosition());
        }
    }
}
