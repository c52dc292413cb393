/*
 * Dialog button handler that closes the dialog and starts HomeActivity from the owner's context,
 * leaving skipUpdate unchanged, unlike SkipUpdateListener.
 */
package cdv.nanan.mobilestation.d;

import android.content.DialogInterface;
import android.content.Intent;

import cdv.nanan.mobilestation.Activity.home.HomeActivity;

class OpenHomeListener implements android.content.DialogInterface.OnClickListener {

	final private UpdateActivity owner;
	
	OpenHomeListener(UpdateActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
		Intent intent = new Intent();
        intent.setClass(owner.context, HomeActivity.class);
        owner.context.startActivity(intent);
	}
}
