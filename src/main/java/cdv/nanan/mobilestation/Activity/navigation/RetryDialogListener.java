/*
 * Runs a client version check when the dialog's confirm button is pressed. If checkVersion throws
 * an IOException, it shows a message dialog saying the version check failed. It dismisses the
 * dialog in either case, after the check returns, on the thread that delivers the click.
 */
package cdv.nanan.mobilestation.Activity.navigation;

import android.content.DialogInterface;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.DialogHelper;
import cdv.nanan.mobilestation.tools.PrefsHelper;
import cdv.nanan.mobilestation.d.UpdateActivity;

import java.io.IOException;

class RetryDialogListener implements DialogInterface.OnClickListener {
    final NavigationActivity activity;

    RetryDialogListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateActivity clientUpdater = new UpdateActivity(this.activity);
        try {
            clientUpdater.checkVersion();
        } catch (IOException e) {
            DialogHelper.showMessageDialog(this.activity, PrefsHelper.getStringRes(this.activity,
                    R.string.Version_detection_fail));
        }
        dialog.dismiss();
    }
}
