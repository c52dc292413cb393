/*
 * Dismisses the dialog and then finishes the navigation activity; it serves as the negative button
 * of the dialog built by showRetryDialog.
 */
package cdv.nanan.mobilestation.Activity.navigation;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final NavigationActivity activity;

    CancelDialogListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }
}
