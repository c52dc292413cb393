/*
 * Broadcast receiver that calls HomeActivity.refresh on each broadcast it gets, without reading
 * the intent.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {
    final HomeActivity activity;

    RefreshReceiver(final HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        activity.refresh();

    }

}
