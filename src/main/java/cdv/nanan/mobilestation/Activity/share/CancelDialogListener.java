/*
 * Dialog click handler that only dismisses the dialog it belongs to; the stored ShareActivity is
 * not used here.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener{
	final ShareActivity activity;
	CancelDialogListener(ShareActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
