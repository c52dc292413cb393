/*
 * Dismisses the dialog and opens the home activity; it serves as the confirm button of
 * showRetryDialog's dialog. Unlike the cancel listener, it does not finish the navigation activity
 * itself.
 */
package cdv.nanan.mobilestation.Activity.navigation;

import android.content.DialogInterface;
import android.content.Intent;

import cdv.nanan.mobilestation.Activity.home.HomeActivity;

class HomeDialogListener implements DialogInterface.OnClickListener {
    final NavigationActivity activity;

    HomeDialogListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setClass(activity, HomeActivity.class);
        activity.startActivity(intent);
    }
}
