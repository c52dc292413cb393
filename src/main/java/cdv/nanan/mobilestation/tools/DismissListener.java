/*
 * Closes the dialog for any button press and does nothing else.
 */
package cdv.nanan.mobilestation.tools;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
