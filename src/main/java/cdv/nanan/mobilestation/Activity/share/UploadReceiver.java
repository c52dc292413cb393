/*
 * Receives a broadcast that describes a newly chosen file and starts uploading it. The TITLE,
 * PATH, CONTENT and MID extras are copied into temp fields. A title equal to lastTitle is ignored,
 * so a repeated broadcast does not add the file twice. A new title fills currentVideo, places it
 * at the top of the list as the current upload and starts clearRunnable.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

import cdv.nanan.mobilestation.tools.FileUtils;

class UploadReceiver extends BroadcastReceiver{
final MyUploadActivity activity;
UploadReceiver(MyUploadActivity activity){
	this.activity = activity;
}
@SuppressLint("SimpleDateFormat")
@Override
public void onReceive(Context context, Intent intent) {
	// A missing TITLE makes the equals() below throw.
	activity.tempTitle = intent.getStringExtra("TITLE");
	activity.tempPath = intent.getStringExtra("PATH");
	activity.tempContent = intent.getStringExtra("CONTENT");
	activity.tempMid = intent.getStringExtra("MID");
	if(activity.tempTitle.equals(activity.lastTitle)){
		activity.uploading = false;
	}else{
		activity.uploading = true;
	}
	if(activity.uploading){
		activity.lastTitle = activity.tempTitle;
		activity.currentVideo.setName(activity.tempTitle);
		activity.currentVideo.setFilePath(activity.tempPath);
		activity.currentVideo.setContent(activity.tempContent);
		activity.currentVideo.setTotal(0);//进度
		activity.currentVideo.setState(activity.stopTag);//设置状态值
		activity.currentVideo.setMid(activity.tempMid);
		// The remote name joins loginInfo, a 14-digit timestamp and the file's extension: for
		// example, "u1" and a .mp4 file give u1_<timestamp>.mp4. With no login, the path is left
		// unset.
		if(activity.loginInfo!=null&&activity.loginInfo.length()!=0){
			Date curDate = new Date();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
			String dateTime = formatter.format(curDate);
			String prefix = FileUtils.getExtension(activity.tempPath);
			String uploadPath = activity.loginInfo+"_"+dateTime+prefix;
			activity.currentVideo.setPath(uploadPath);//设置待上传地址
			Log.v("remoteFileName", uploadPath);
			Log.i("FTP", "remoteFileName="+uploadPath);
		}
		// Inserting at index 0 is why uploadIndex becomes 0; the adapter is set again instead of
		// being notified.
		activity.unfinishedItems.add(0,activity.currentVideo);
		activity.uploadIndex = 0;
		activity.ftpListView.setAdapter(activity.listAdapter);
		new Thread(activity.clearRunnable).start();
	}
}
}
