/*
 * Carries out a delete picked by DeleteItemListener, using the path, url and index that listener
 * left in DownLoadActivity's static fields. The DAO record, the downloadItems entry and the
 * localTasks entry at that index are removed only when the file deletion succeeds, and then the
 * list is redrawn.
 */
package cdv.nanan.mobilestation.videodown;

import android.content.DialogInterface;

import cdv.nanan.mobilestation.tools.FileHelper;
import cdv.nanan.mobilestation.tools.UiHelper;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final DownLoadActivity activity;

	DeleteConfirmListener(DownLoadActivity downLoadActivity) {
		this.activity = downLoadActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (FileHelper.deleteFile(DownLoadActivity.localPath)) {
			DownloadDao.getInstance(this.activity).deleteByUrl(DownLoadActivity.downloadUrl);
			DownLoadActivity.downloadItems.remove(DownLoadActivity.selectedIndex);
			this.activity.localTasks.remove(DownLoadActivity.selectedIndex);
			this.activity.adapter.setData(DownLoadActivity.downloadItems);
			UiHelper.showToast(this.activity, "删除成功");
		} else {
			UiHelper.showToast(this.activity, "文件不存在");
		}
		// The dialog is dismissed in both branches, so a failed delete also closes it.
		dialog.dismiss();
	}
}
