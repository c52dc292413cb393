/*
 * Dialog button handler that closes the dialog and then tells the owning UpdateActivity through
 * onDismissed, in that order.
 */
package cdv.nanan.mobilestation.d;

import android.content.DialogInterface;

class DismissListener implements android.content.DialogInterface.OnClickListener {

	final private UpdateActivity owner;
	
	DismissListener(UpdateActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.onDismissed();
	}
}
