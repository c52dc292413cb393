/*
 * Sends an empty message to repeatHandler and reposts activity.repeatTask after 300 ms, until
 * repeatStopped is set. A run that is already posted still executes once, but it sends nothing.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.os.Message;

class RepeatRunnable implements Runnable {
    final HomeActivity activity;

    RepeatRunnable(final HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.repeatStopped) {
            activity.repeatHandler.sendMessage(Message.obtain());
            activity.repeatHandler.postDelayed(activity.repeatTask, 300);
        }
    }
}
