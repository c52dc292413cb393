/*
 * Collects a title, file path and description for a new upload, then announces it as an
 * UPLOAD_FILTER_BOARD broadcast. The path can arrive prefilled through the "PATH" extra, which
 * MyUploadActivity sets after a camera capture, or it can be picked with a file chooser.
 * UploadAddClickListener validates the fields and calls broadcastUpload, which packs TITLE, PATH,
 * CONTENT and MID into the intent's extras. Receivers registered for that action, in
 * MyUploadActivity and UploadingActivity, pick the broadcast up.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cdv.nanan.mobilestation.R;

public class UploadAddActivity extends Activity{	 

	EditText titleEdit;//视频标题
	EditText pathEdit;//本地视频路径
	EditText contentEdit;//视频介绍
	Button selectFileButton;//选择文件按钮
	Button uploadButton;//上传按钮
	Button backButton;//返回按钮
	private String initialPath;//启动时传过来的视频路径
	


	View.OnClickListener clickListener = new UploadAddClickListener(this);
	
    //发送上传广播
 	final void broadcastUpload(String title,String path,String content,String mid)
 	{
 		// Sent as an implicit broadcast, so every receiver registered for the action gets it,
 		// whether or not the sending screen is still open.
 		Log.i("upload","title="+title+"path="+path+"content="+content);
 		Intent intent = new Intent();
 		Bundle upBundle = new Bundle();
 		upBundle.putString("TITLE", title);
 		upBundle.putString("PATH", path);
 		upBundle.putString("CONTENT", content);
 		upBundle.putString("MID", mid);
 		intent.putExtras(upBundle);
 		intent.setAction("UPLOAD_FILTER_BOARD");
 		sendBroadcast(intent);
 	}
 	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK){
			
			// 101 is the request code UploadAddClickListener uses to launch the file chooser.
			if (requestCode == 101)//选择本地文件
            {
            	/* 获得用户选择文件的URI */
                try{
                	Uri uri = data.getData();
                	/** 从uri里获取文件路径的方法 */
                	ContentResolver cr = this.getContentResolver(); 
                	Cursor cursor = cr.query(uri, null, null, null, null);
                	/** 含有本地文件的绝对路径 */
                	while(cursor.moveToNext())
                	{
                		// Only the first row's "_data" column is read. If the query or column
                		// lookup throws, the exception is printed and the path field keeps its old
                		// text.
                		final String path = cursor.getString(cursor.getColumnIndex("_data"));
                		pathEdit.setText(path);
                		break;
                	}
                } 
                catch (Exception e) 
                {
                	e.printStackTrace();
                	}
             }
		}   
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Only delegates to the superclass.
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upload_add);
		
		Intent fileIntent = getIntent();
		if(fileIntent!=null)
		{
			initialPath = fileIntent.getStringExtra("PATH");
		}
		
		titleEdit = (EditText) findViewById(R.id.edt_upload_title);
		pathEdit = (EditText) findViewById(R.id.edt_upload_file);
		contentEdit = (EditText) findViewById(R.id.edt_upload_content);
		selectFileButton =(Button) findViewById(R.id.btn_upload_file);
		backButton = (Button) findViewById(R.id.upadd_btn_back);
		selectFileButton.setOnClickListener(clickListener);
		uploadButton = (Button) findViewById(R.id.btn_upload);
		uploadButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		// The prefilled path is applied only when it is non-null and non-empty; otherwise the
		// field stays as the layout left it.
		if(initialPath!=null&&!initialPath.equals(""))
		{
			pathEdit.setText(initialPath);
		}
	
	}
	
}
