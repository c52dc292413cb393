/*
 * Turns numbered messages from background work into changes on MyUploadActivity. Message 1 carries
 * progress in arg1; at 100 it fills threadMap and starts startRunnable once per uploaded path.
 * Messages 3 and 6 parse the uploadReply and deleteReply strings, rewrite the saved pending list
 * and start refreshRunnable. Messages 4 and 5 reload the list into ftpListView. All state lives in
 * activity fields, so each case relies on uploadIndex, retryCount and the reply strings having
 * been set first.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.util.Map;

import cdv.nanan.mobilestation.tools.FileUtils;
import cdv.nanan.mobilestation.tools.PrefsHelper;
import cdv.nanan.mobilestation.tools.UiHelper;
import com.json.util.JsonUtils;

class UploadHandler extends Handler{
final MyUploadActivity activity;
UploadHandler(MyUploadActivity activity){
	this.activity = activity;
}
@Override
public void handleMessage(Message msg) {
	switch(msg.what){
	// Message 0 stores fixed FTP connection values in four activity fields.
	case 0:
		activity.pendingContent = "ftp.upload.example";
		activity.mFTPClient = "YOUR_FTP_PASSWORD";
		activity.pendingMid = "YOUR_FTP_USER";
		activity.pendingState = 21;
		
		Log.i("address", "ip="+activity.pendingContent+"port="+activity.pendingState+"username"+activity.pendingMid+"passwordpassword");
		break;
	case 1:
		activity.initState = msg.arg1;
		// Progress is capped at 100: for example, arg1 = 104 is stored as 100 and handled as
		// finished.
		if(activity.initState>=100){
			activity.initState = 100;
			activity.unfinishedItems.get(activity.uploadIndex).setTotal(activity.initState);
			activity.unfinishedItems.get(activity.uploadIndex).setState(activity.finishTag);
			File uploadFile = new File(activity.unfinishedItems.get(activity.uploadIndex).getFilePath());
			String extension = FileUtils.getExtension(activity.unfinishedItems.get(activity.uploadIndex).getFilePath());
			String mid;
			// Only .mp4 and .avi give mid 1; any other extension, such as .jpg, gives mid 2. The
			// match only works if getExtension returns the dot.
			if(extension.equals(".mp4")||extension.equals(".avi")){
				mid = "1";
			}else {
				mid = "2";
			}
			
			String uploadPath = activity.uploadTask.uploadTarget.getPath();
			activity.threadMap.put("uid", activity.loginInfo);
			activity.threadMap.put("title", activity.unfinishedItems.get(activity.uploadIndex).getName());
			activity.threadMap.put("video",uploadPath);
			activity.threadMap.put("clientType", "19");
			activity.threadMap.put("type", "4");
			activity.threadMap.put("mid", mid);
			activity.threadMap.put("description", activity.unfinishedItems.get(activity.uploadIndex).getContent());
			// progressMap's "video" is seeded with "1" so that the comparison below always has a
			// value.
			if(activity.progressMap.get("video")==null){
				activity.progressMap.put("video","1");
			}
			// submit each finished video only once
			if(!activity.progressMap.get("video").equals(activity.threadMap.get("video"))){
				Log.v("jinru", "----------------");
				UiHelper.showProgress(activity);
				new Thread(activity.startRunnable).start();
				activity.progressMap.put("video", activity.threadMap.get("video"));
			}
		}else{
			// Below 100 only the row's total changes, and notifying the adapter redraws its
			// progress bar.
			activity.unfinishedItems.get(activity.uploadIndex).setTotal(activity.initState);
			activity.listAdapter.notifyDataSetChanged();
		}
		break;
	case 2:
		UiHelper.showToast(activity, "文件已经存在");
		// Message 2 drops the current row because the file already exists; the size check avoids a
		// remove on an empty list.
		if(activity.unfinishedItems.size()>0){
			activity.unfinishedItems.remove(activity.uploadIndex);
			activity.listAdapter.notifyDataSetChanged();
		}
		
		break;
	case 3:
		Map endMap = JsonUtils.parseMap(activity.uploadReply);
		// Here status arrives as a string and is parsed, while message 6 casts status directly to
		// Integer.
		int status = Integer.parseInt((String) endMap.get("status"));
		String msgText = (String) endMap.get("msg");
		if(status == 1){
			String dataText = "";
			// Each row below 100 becomes name,filePath,content,total,path,uploadTag, and rows are
			// joined with a leading '+', as in "+a,...+b,...". An empty list saves an empty
			// string.
			for(int i=0;i<activity.unfinishedItems.size();i++){
				if(activity.unfinishedItems.get(i).getTotal()<100){
					String valueString = activity.unfinishedItems.get(i).getName()+","+activity.unfinishedItems.get(i).getFilePath()+","+
							activity.unfinishedItems.get(i).getContent()+","+activity.unfinishedItems.get(i).getTotal()+","+
								activity.unfinishedItems.get(i).getPath()+","+activity.uploadTag;
					dataText = dataText+"+"+valueString;
				}
				}
			PrefsHelper.putPref(activity, "UPLOAD_WRITE_SHARED", "UPLOAD_WRITE_key", dataText);
			// The list is cleared before the refresh thread starts.
			activity.unfinishedItems.clear();
			new Thread(activity.refreshRunnable).start();
		}else{
			UiHelper.showAlertDialog(activity, msgText);
		}
		break;
	case 4:
		UiHelper.dismissProgress();//关闭读取动画
		activity.dismissProgress();
		// Message 4 replaces the list with loadUploadList() and then appends pendingItems after
		// the loaded entries.
		activity.unfinishedItems = activity.loadUploadList();
		for(int i=0;i<activity.pendingItems.size();i++){
			activity.unfinishedItems.add(activity.pendingItems.get(i));
		}
		activity.ftpListView.setAdapter(activity.listAdapter);
		activity.ftpListView.setOnItemLongClickListener(new DeleteLongClickListener(this));
		break;
	case 5:
		// Message 5 reloads the list without appending pendingItems.
		activity.unfinishedItems = activity.loadUploadList();
		activity.ftpListView.setAdapter(activity.listAdapter);
		break;
	case 6:
		Map deleteMap = JsonUtils.parseMap(activity.deleteReply);
		int deleteStatu = (Integer) deleteMap.get("status");
		String deleteMsg = (String) deleteMap.get("msg");
		Log.i("delete", "deleteStatu="+deleteStatu+"deleteMsg="+deleteMsg);
		if(deleteStatu==1){
			UiHelper.showAlertDialog(activity, deleteMsg);
			// retryCount is the row chosen by the long press.
			activity.unfinishedItems.remove(activity.retryCount);
			activity.listAdapter.notifyDataSetChanged();
			// Rebuilds the same saved pending-list format as message 3, after the deleted row has
			// been removed.
			String dataText = "";
			for(int i=0;i<activity.unfinishedItems.size();i++){
				if(activity.unfinishedItems.get(i).getTotal()<100){
				String valueString = activity.unfinishedItems.get(i).getName()+","+activity.unfinishedItems.get(i).getFilePath()+","+
						activity.unfinishedItems.get(i).getContent()+","+activity.unfinishedItems.get(i).getTotal()+","+
						activity.unfinishedItems.get(i).getPath()+","+activity.uploadTag;
				dataText = dataText+"+"+valueString;
				}
				}
			PrefsHelper.putPref(activity, "UPLOAD_WRITE_SHARED", "UPLOAD_WRITE_key", dataText);
			activity.unfinishedItems.clear();
			new Thread(activity.refreshRunnable).start();
		}else{
			// On failure, the progress shown by the delete confirmation is dismissed.
			activity.dismissProgress();
			UiHelper.showAlertDialog(activity, deleteMsg);
		}
		break;
	case 15:
		UiHelper.showAlertDialog(activity, "没有检索到数据");
		break;
	}
}
}
