/*
 * Dialog button listener whose only action, for any button, is to close the dialog it was clicked
 * in.
 */
package cdv.nanan.mobilestation.Activity.serial;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	  final VideoDetailActivity activity;
	
      DialogDismissListener(VideoDetailActivity activity) {
    	this.activity=activity;
      }

      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
}
