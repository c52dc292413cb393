/*
 * Closes the dialog on the OK button and takes no further action.
 */
package cdv.nanan.mobilestation.tools;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener
{
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();	
	}
}
