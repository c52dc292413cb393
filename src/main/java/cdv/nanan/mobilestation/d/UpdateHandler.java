/*
 * Dispatches the message codes from UpdateChecker, DownloadThread and DownloadProgressListener on
 * the Looper of the thread that builds it: -1 shows an error dialog, 1 moves the progress bar, 2
 * finishes the download, 3 offers the update and 4 opens HomeActivity.
 */
package cdv.nanan.mobilestation.d;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cdv.nanan.mobilestation.Activity.home.HomeActivity;
import cdv.nanan.mobilestation.tools.DialogHelper;

class UpdateHandler extends Handler {

	final private UpdateActivity owner;
	
	UpdateHandler(UpdateActivity owner) {
		super();
		this.owner = owner;
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
            case -1:
            	// Null-checked because -1 also arrives from UpdateChecker, before any download
            	// dialog need exist.
            	if (owner.dialog != null)
            		owner.dialog.dismiss();
            	DialogHelper.showMessageDialog(owner.context, msg.getData().getString("error"));
            	break;
            case 1:
            	final int size = msg.getData().getInt("size");
            	owner.progressBar.setProgress(size);
            	break;
            case 2:
            	owner.onDownloadComplete();
            	break;
            case 3:
            	owner.showUpdateDialog();
            	break;
            case 4:
            	Intent intent = new Intent();
                intent.setClass(owner.context, HomeActivity.class);
                owner.context.startActivity(intent);
                break;
		}
	}
}
