/*
 * Dialog button handler that closes the dialog and then opens MemberLoginActivity from the owning
 * ShareActivity.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.content.DialogInterface;
import android.content.Intent;

import cdv.nanan.mobilestation.Activity.login.MemberLoginActivity;

class LoginDialogListener implements DialogInterface.OnClickListener{
	final ShareActivity activity;
	LoginDialogListener(ShareActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.startActivity(new Intent(activity, 
				MemberLoginActivity.class));
	}
	
}
