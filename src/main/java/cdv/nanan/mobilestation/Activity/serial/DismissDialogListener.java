/*
 * Closes whichever dialog delivered the click, for any button, and leaves the screen behind it
 * unchanged.
 */
package cdv.nanan.mobilestation.Activity.serial;

import android.content.DialogInterface;

/**
 * 隐藏对话框
 * 
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
	
	final VideoDetailActivityOne activity;
	
	DismissDialogListener(VideoDetailActivityOne activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
