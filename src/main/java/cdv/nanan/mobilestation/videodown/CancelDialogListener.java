/*
 * Dialog button handler that only dismisses its dialog; the stored activity is not used by
 * onClick.
 */
package cdv.nanan.mobilestation.videodown;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final DownLoadActivity activity;

	CancelDialogListener(DownLoadActivity downLoadActivity) {
		this.activity = downLoadActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
