/*
 * Shows a plain message with one button, which only closes the dialog.
 */
package cdv.nanan.mobilestation.tools;

import android.app.AlertDialog;
import android.content.Context;

public class DialogHelper
{
    public static void showMessageDialog(Context context, String message)
    {
         new AlertDialog.Builder(context).setMessage(message).setNegativeButton(
              "确定", new DismissListener()).create().show();
    }
}
