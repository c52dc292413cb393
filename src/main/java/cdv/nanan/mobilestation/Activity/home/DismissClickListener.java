/*
 * Dialog button listener that closes the dialog it was clicked on, whichever button id it
 * receives.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    DismissClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
