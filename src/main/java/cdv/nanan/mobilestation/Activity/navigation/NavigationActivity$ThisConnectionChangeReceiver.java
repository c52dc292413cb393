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

public class NavigationActivity$ThisConnectionChangeReceiver extends BroadcastReceiver {
    final NavigationActivity activity;

    public NavigationActivity$ThisConnectionChangeReceiver(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo networkInfo = ((ConnectivityManager) context
                .getSystemService("connectivity")).getActiveNetworkInfo();
        if (networkInfo != null) {
            int type = networkInfo.getType();
            if (type == 0) {
                this.activity.showExitDialog(PrefsHelper.getStringRes(this.activity, R.string.Net_statu_3g));
            } else if (type == 1) {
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
