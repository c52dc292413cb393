/*
 * Button listener for the activity's alert dialog; clicking only dismisses that dialog.
 */
package cdv.nanan.mobilestation.play;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

    final NewVideoPlayerActivity activity;

    DismissListener(NewVideoPlayerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
