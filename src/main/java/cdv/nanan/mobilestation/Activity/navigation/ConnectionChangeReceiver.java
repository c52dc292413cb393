/*
 * Reacts to a connectivity broadcast for the navigation screen. On mobile data it asks the
 * activity for its exit dialog with a mobile-network notice. On Wi-Fi it starts the update check.
 * With no active network it asks for the retry dialog. All dialogs go through the activity given
 * at construction, so the receiver must only be registered while that activity is alive.
 */
package cdv.nanan.mobilestation.Activity.navigation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.DialogHelper;
import cdv.nanan.mobilestation.tools.PrefsHelper;
import cdv.nanan.mobilestation.d.UpdateActivity;

import java.io.IOException;

public class ConnectionChangeReceiver extends BroadcastReceiver {
    final NavigationActivity activity;

    public ConnectionChangeReceiver(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo networkInfo = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is connected, and that case takes the
        // retry branch.
        if (networkInfo != null) {
            int type = networkInfo.getType();
            // Network types other than mobile and Wi-Fi fall through without any dialog.
            if (type == ConnectivityManager.TYPE_MOBILE) {
                this.activity.showExitDialog(PrefsHelper.getStringRes(this.activity, R.string.Net_statu_3g));
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                // checkVersion only reads the installed version code and starts a thread, so the
                // IOException here covers a failed package lookup. It is shown as a message
                // dialog.
                UpdateActivity clientUpdater = new UpdateActivity(this.activity);
                try {
                    clientUpdater.checkVersion();
                } catch (IOException e) {
                    DialogHelper.showMessageDialog(this.activity, PrefsHelper.getStringRes(this.activity,
                            R.string.Version_detection_fail));
                }
            }
        } else {
            this.activity.showRetryDialog(PrefsHelper.getStringRes(this.activity, R.string.Net_not_load));
        }
    }
}
