/*
 * Disconnects any previous uploader on the activity and replaces it with a new FtpUploader. It
 * connects using the activity's pending fields as server, port, user and password, then uploads
 * tempPath into the directory handtl.
 */
package cdv.nanan.mobilestation.Activity.share;

import java.io.IOException;

class UploadRunnable implements Runnable {
	final MyUploadActivity activity;
	
	UploadRunnable(MyUploadActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
// 开启上传
		if (activity.uploadTask != null) {
			try {
				activity.uploadTask.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		activity.uploadTask = new FtpUploader();
		try {
			if (activity.uploadTask.connect(activity.pendingContent, activity.pendingState, activity.pendingMid, activity.mFTPClient)) {
				String result = activity.uploadTask.startUpload(activity,activity.tempPath,activity.loginInfo, "handtl", activity.uiHandler, activity.currentVideo);
          //检查下远程是否存在文件
				if ("文件已经存在".equals(result)) {
					activity.uiHandler.sendEmptyMessage(2);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
