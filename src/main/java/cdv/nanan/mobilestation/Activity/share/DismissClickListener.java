/*
 * Dialog button listener that closes the dialog whichever button was pressed.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final MyUploadActivity activity;
	
	DismissClickListener(MyUploadActivity activity) {
		this.activity = activity; 
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
