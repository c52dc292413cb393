/*
 * Confirm-button handler for deleting an upload row. It fills the activity's statusMap with an id
 * and a path, shows progress and then runs retryRunnable on a new thread. The row is found through
 * retryCount, which DeleteLongClickListener sets before the dialog opens.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.content.DialogInterface;
import android.util.Log;

import java.io.File;
import java.io.IOException;

class DeleteConfirmListener implements DialogInterface.OnClickListener{
	final MyUploadActivity activity;
	DeleteConfirmListener(MyUploadActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// retryCount holds the long-pressed list position here.
		int position = activity.retryCount;
		// A row below 100 is still uploading: the transfer is stopped and id "0" is sent with
		// loginInfo/filename. A finished row sends its stored id and path.
		if(activity.unfinishedItems.get(position).getTotal()<100){
		if(activity.uploadTask!=null){
			try {
				activity.uploadTask.stopUpload();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The file name comes from uploadIndex, the current upload, not from the long-pressed row
		// at retryCount.
		File uploadFile = new File(activity.unfinishedItems.get(activity.uploadIndex).getFilePath());
		String uploadTitle = uploadFile.getName();
		String fileTitle = activity.loginInfo+"/"+uploadTitle.trim();
		activity.statusMap.put("id", "0");
		activity.statusMap.put("path", fileTitle);
		}else{
			Log.i("delete", "id="+activity.unfinishedItems.get(position).getDescription()+"path="+activity.unfinishedItems.get(position).getPath());
			activity.statusMap.put("id", activity.unfinishedItems.get(position).getDescription());
			activity.statusMap.put("path", activity.unfinishedItems.get(position).getPath());
		}
		activity.showProgress();
		new Thread(activity.retryRunnable).start();
		dialog.dismiss();
	}
	
}
