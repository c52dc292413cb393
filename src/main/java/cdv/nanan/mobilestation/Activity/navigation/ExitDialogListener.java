/*
 * Finishes the navigation activity and then dismisses the dialog; it serves as the exit button of
 * the dialog built by showExitDialog.
 */
package cdv.nanan.mobilestation.Activity.navigation;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final NavigationActivity activity;

    ExitDialogListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
        dialog.dismiss();
    }
}
