/*
 * Timer task that posts code 1 to uiHandler, which hides the control panel unless the user has
 * paused playback.
 */
package cdv.nanan.mobilestation.play;

import android.os.Message;

import java.util.TimerTask;

 class ControlHideTask extends TimerTask {
    final NewVideoPlayerActivity activity;

    ControlHideTask(NewVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        activity.uiHandler.sendMessage(message);
    }
}
