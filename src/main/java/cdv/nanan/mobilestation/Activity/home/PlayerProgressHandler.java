/*
 * Updates the playback UI from messages, including those sent by ProgressPollTask. Message 1 hides
 * the controller unless keepControlsShown is set. Message 2 moves the seek bar to the stored
 * position. Message 4 shows the buffering view while the video is not playing, and otherwise reads
 * the position and updates the bar. In messages 2 and 4, the buffering view is hidden once the
 * video plays.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

class PlayerProgressHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // !!! is a plain negation.
                if ((HomeActivity.controllerLayout.isShown()) && (!!!HomeActivity.keepControlsShown)) {
                    HomeActivity.controllerLayout.setVisibility(View.GONE);
                }
                break;
            case 2:
                HomeActivity.seekBar.setProgress(HomeActivity.currentPosition);
                if (HomeActivity.bufferingView.isShown()
                        && (HomeActivity.videoView.isPlaying())) {
                    HomeActivity.bufferingView.setVisibility(View.GONE);
                }
                break;
            case 4:
                if (!!!HomeActivity.videoView.isPlaying()) {
                    if (!!!HomeActivity.bufferingView.isShown()) {
                        HomeActivity.bufferingView.setVisibility(View.VISIBLE);
                    }
                    // This break leaves the switch, so the progress is not updated while playback
                    // is stalled.
                    break;
                } else {
                    HomeActivity.currentPosition = HomeActivity.videoView
                            .getCurrentPosition();
                }
                HomeActivity.seekBar.setProgress(HomeActivity.currentPosition);
                if (HomeActivity.bufferingView.isShown()
                        && (HomeActivity.videoView.isPlaying())) {
                    HomeActivity.bufferingView.setVisibility(View.GONE);
                }
                Log.v("CurrentPosition",
                        HomeActivity.videoView.getCurrentPosition()
                                + "");
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }

}
