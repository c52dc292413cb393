/*
 * Runs on the thread that created it. Message 3, sent by StatsRunnable after a non-null stats
 * response, only logs a success line; every other code is ignored.
 */
package cdv.nanan.mobilestation.Activity.navigation;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class NavigationHandler extends Handler {
    final NavigationActivity activity;

    NavigationHandler(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 3:
                Log.v("success", "下载量统计成功");
        }
    }
}
