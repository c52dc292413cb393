/*
 * Timer task that runs on the timer thread and posts a what=1 message to
 * HomeActivity.refreshHandler, so the actual work runs on that handler's thread.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.os.Message;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {
    final HomeActivity activity;

    RefreshTimerTask(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        HomeActivity.refreshHandler.sendMessage(message);
    }
}
