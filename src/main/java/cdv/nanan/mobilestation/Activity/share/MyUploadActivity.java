/*
 * Lists upload tasks, restores unfinished ones saved in preferences, and opens the camera or the
 * add-file screen to create new ones. onCreate starts loadRunnable on a background thread, and
 * initViews starts refreshRunnable on another. uiHandler is the route back to the UI thread. New
 * tasks arrive as UPLOAD_FILTER_BOARD broadcasts sent by UploadAddActivity, through a receiver
 * that is registered the first time the menu opens. onDestroy disconnects uploadTask and writes
 * every unfinished entry back as one '+'-joined string, which loadUploadList parses on the next
 * visit.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.b.UploadItem;
import cdv.nanan.mobilestation.tools.ApiClient;
import cdv.nanan.mobilestation.tools.DataHelper;
import cdv.nanan.mobilestation.tools.PrefsHelper;
import cdv.nanan.mobilestation.tools.ValueHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*
 * 本页面用于恢复之前的未完成的上传任务
 * 从SharedPreference中恢复
 */
@SuppressWarnings({"rawtypes" })
public class MyUploadActivity extends Activity implements OnClickListener {

	private Button backButton;//返回按钮
	private Button upButton;//界面右上角更多操作按钮，显示或隐藏操作菜单

	private View menuLayout;//操作按钮布局
	private Button cameraButton;//启动摄像，跳转到文件录入界面
	private Button selectButton;//跳转到添加文件界面
	private Button cancelButton;//隐藏操作菜单
	private String[] uploadParts ;//分割已存储的上传任务字符串 
	private String savedUploadString;//SharedPreference中存储的上传字符串
 
	String loginInfo;//登录用户信息
	private UploadReceiver boardReceiver;//接收来自添加文件界面的上传广播
	ArrayList<UploadItem> uploadedItems = new ArrayList<UploadItem>();
	
	//下面3个字段用于标识条目的操作状态
	String uploadTag = "UP_LOAD";
	String stopTag = "UP_STOP";
	String finishTag = "UP_FINISH";
	
	Map statusMap = new HashMap();
	Map threadMap = new HashMap();
	Map progressMap = new HashMap();
	int uploadIndex;
	String mFTPClient;
	
	int pendingState;
	String deleteReply;
	String uploadReply;
	String pendingContent;
	String pendingMid;

	String tempTitle;
	String tempPath;
	String tempContent;
	String tempMid;

	boolean uploading;
	ArrayList<UploadItem> pendingItems = new ArrayList<UploadItem>();
	ArrayList<UploadItem> unfinishedItems = new ArrayList<UploadItem>();//需要保存到SharedPreference的条目
	boolean hasPending = false;
	
	Runnable loadRunnable = new MyUploadLoader(this);
	Runnable refreshRunnable = new MyUploadRefresher(this);
	Runnable startRunnable = new MyUploadLinkTask(this);
	Runnable retryRunnable = new MyUploadRemoteTask(this);
	Runnable clearRunnable = new UploadRunnable(this);
	// Built during field initialization, so it belongs to the thread that creates the activity;
	// background runnables post to it to reach the UI.
	Handler uiHandler = new UploadHandler(this);
	
	String currentChannel;
	
	UploadListAdapter listAdapter;//上传任务适配器
	String lastTitle = "";
	
	String uploadUrl = "http://media.example:8083/cms/index.php?r=Mobile/upload";
	String deleteUrl = "http://media.example:8083/cms/index.php?r=NanAnMobile/deleteVideo";
	Map serverMap = new HashMap();
	Map itemMap = new HashMap();
	
	int requestFile = 1;
	int requestAlbum = 2;
	// Must match the request code that onActivityResult checks for the camera result.
	private int requestVideoCapture = 3;//拍摄视频文件
	
	FtpUploader uploadTask;

	cdv.nanan.mobilestation.b.UploadItem currentVideo   = new cdv.nanan.mobilestation.b.UploadItem();
	
	ListView ftpListView;
	
	int retryCount = 0;
	int initState = 0;
	public Dialog progressDialog;//加载progress

	ApiClient apiClient = new ApiClient();
	ValueHolder apiResult = new ValueHolder();
	DataHelper server = new DataHelper();
	int pendingIndex = 0;
	
	/**
	 * 界面各个控件初始化
	 */
	private void initViews() {
		backButton = (Button) this.findViewById(R.id.upload_btn_back);
		upButton = (Button) this.findViewById(R.id.upload_btn_up);
		menuLayout = this.findViewById(R.id.upload_menu_layout);
		cameraButton = (Button) this.findViewById(R.id.upload_carmer);
		selectButton = (Button) this.findViewById(R.id.upload_select);
		cancelButton = (Button) this.findViewById(R.id.upload_cancel);
		ftpListView = (ListView) this.findViewById(R.id.upload_ftp_listView);
		
		listAdapter = new UploadListAdapter(this);
		loginInfo = PrefsHelper.getPref(this, "CDV_loginxml", "CDV_ORLOGIN");//获取用户登录信息
		
		backButton.setOnClickListener(this);
		upButton.setOnClickListener(this);
		cameraButton.setOnClickListener(this);
		selectButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		// refreshRunnable starts only after listAdapter exists and every button listener is
		// attached.
		new Thread(refreshRunnable).start();
	
	}
    
	//从SharedPreference中获取需要恢复的上传条目
	final ArrayList loadUploadList()
	{	
		ArrayList items = new ArrayList();
		ArrayList initItems = new ArrayList();
		// Stored format, as written by onDestroy: each entry is prefixed with '+' and has six
		// comma-separated fields: name, file path, content, progress, path and state.
		savedUploadString = PrefsHelper.getPref(this, "UPLOAD_WRITE_SHARED", "UPLOAD_WRITE_key");
		if(!savedUploadString.equals("") && !savedUploadString.equals("+"))
		{
			// Example: "+clip,a.mp4,intro,40,1,UP_LOAD" splits into ["",
			// "clip,a.mp4,intro,40,1,UP_LOAD"]. Index 0 is the empty text before the first '+', so
			// the loop starts at 1.
			uploadParts = savedUploadString.split("\\+");
			for(int n=1;n<uploadParts.length;n++)
			{
				initItems.add(n-1, uploadParts[n]);
			}	
			
			for(int index = 0;index<initItems.size();index++)//解析每个条目
			{
				String uPath;
				// No field may contain ',' or '+'. An entry with fewer than six fields throws
				// ArrayIndexOutOfBoundsException, and non-numeric progress throws
				// NumberFormatException; either one abandons the whole load.
				String[] lineParts = ((String)initItems.get(index)).split(",");
			
				UploadItem initItem = new UploadItem();

				initItem.setName(lineParts[0]);
				initItem.setFilePath(lineParts[1]);
				initItem.setContent(lineParts[2]);
				if(lineParts[3]!=null)
				{
					int mProgress = Integer.parseInt(lineParts[3]);
					initItem.setTotal(mProgress);
				}
				else
				{
					initItem.setTotal(0);
				}
				
				String mMid = lineParts[4];
				// The fifth field is stored with setPath, and onDestroy reads it back with
				// getPath, so the value round-trips unchanged.
				initItem.setPath(mMid);
			
				uPath = lineParts[5];
				// The state is whatever the sixth field holds, and onDestroy always writes
				// uploadTag there.
				initItem.setState(uPath);	
				items.add(initItem);
				
			}
			
		}
		
		return items;
				
	}
	
    @SuppressWarnings("deprecation")
	private void registerBoardReceiver()  
    { 
    	boardReceiver = new UploadReceiver(MyUploadActivity.this);
        IntentFilter intentFilterItem = new IntentFilter("UPLOAD_FILTER_BOARD");  
        this.registerReceiver(boardReceiver, intentFilterItem);  
    } 
	

    //显示等待圈
	public void showProgress()
	{
		// The dialog is created once and reused on later calls; only setCanceledOnTouchOutside and
		// show run each time.
		if(progressDialog==null)
		{
			progressDialog = new Dialog(MyUploadActivity.this,R.style.MyDialog);
			progressDialog.setContentView(R.layout.view_dialog_progressbar);
		}
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}
	//删除条目确认提示
	public void confirmDelete(String extraString){
		// Delete sits on the negative button and cancel on the positive one, so
		// DeleteConfirmListener handles the '删除' press.
		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
		.setTitle("提示").setMessage(extraString).setNegativeButton("删除",new DeleteConfirmListener(this)).setPositiveButton("取消",new DismissClickListener(this)).create().show();
	}
	
	//关闭等待圈
	public void dismissProgress()
	{	
		if(progressDialog!=null)
		{
			progressDialog.dismiss();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode==requestVideoCapture){//此为通过内置照相机获取视频路径
			
			// A cancelled capture, or any result other than RESULT_OK, does nothing.
			if (resultCode == RESULT_OK){
	            Uri uri = data.getData();    
	            ContentResolver cr = this.getContentResolver();    
	            // Only the first row's "_data" column is used. That file path goes to
	            // UploadAddActivity as the "PATH" extra, which its onCreate puts into the path
	            // field.
	            Cursor cursor = cr.query(uri, null, null, null, null);  
	            
	            while(cursor.moveToNext())
	            {
	                String path = cursor.getString(cursor.getColumnIndex("_data"));
		            Intent intent = new Intent();
		    		intent.setClass(this, UploadAddActivity.class);	
		    		intent.putExtra("PATH", path);
		    		startActivity(intent);
		    		break;
	            }
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.upload_btn_back://返回主界面
			finish();
			break;			
		case R.id.upload_btn_up://显示或隐藏操作菜单
			if(menuLayout.isShown())
			{
				menuLayout.setVisibility(View.GONE);
			}
			else
			{
				// One receiver for the screen's life; onDestroy lets it go.
				if (boardReceiver == null)
					registerBoardReceiver();
				menuLayout.setVisibility(View.VISIBLE);			
			}
			break;
		case R.id.upload_carmer://调用相机录像
			Intent startCamera=new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		    startActivityForResult(startCamera,requestVideoCapture); 		
			break;
		case R.id.upload_select://启动添加文件界面
			// Any running uploadTask is disconnected before switching to the add screen; an
			// IOException is only printed and the screen still opens.
			if(uploadTask!=null)
			{
				try {
					uploadTask.disconnect();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			Intent intent = new Intent(this,UploadAddActivity.class);
			startActivity(intent);
			
			break;
		case R.id.upload_cancel://隐藏操作菜单
			menuLayout.setVisibility(View.GONE);
			break;
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onRestart() {
		
		super.onRestart();
		// Hides the menu whenever the user returns from the camera or the add screen.
		menuLayout.setVisibility(View.GONE);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_page_myupload);
		
		// loadRunnable starts before initViews runs, so its thread is not ordered after view
		// setup; only refreshRunnable is.
		new Thread(loadRunnable).start();
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// The receiver stays null unless the menu was opened, because it is registered lazily.
		if(boardReceiver!=null){
			Log.i("upload","注销广播");
			unregisterReceiver(boardReceiver);
		}
		
		if(uploadTask!=null)//退出时断开上传
		{
			try {
				uploadTask.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		//退出时将未上传完成的条目存入SharedPreference，否则清除该记录
		if(unfinishedItems.size()>0)
		{
			// Example: with totals 40 and 100, only the first item is kept, giving
			// "+clip,a.mp4,intro,40,1,UP_LOAD". If every item is at 100, the empty string is
			// stored, and loadUploadList reads that as no entries.
			String sharedStr = "";
			for(int i=0;i<unfinishedItems.size();i++)
			{
				 if(unfinishedItems.get(i).getTotal()<100)//仅保存未上传完成的条目
				 {
					 String saveItem                               			   =
							 				 unfinishedItems.get(i).getName()+ ","+//标题
							 				 unfinishedItems.get(i).getFilePath()+ ","+//文件名
							 				 unfinishedItems.get(i).getContent()+ ","+//内容介绍
							 				 unfinishedItems.get(i).getTotal()+ ","+//上传进度
							 				 unfinishedItems.get(i).getPath()+ ","+
							 				 uploadTag;
					 sharedStr			   =  sharedStr+"+"+saveItem;     
				 }       	 
			}
			PrefsHelper.putPref(this, "UPLOAD_WRITE_SHARED", "UPLOAD_WRITE_key", sharedStr);   
					 }
		else
		{
			// With no unfinished items, the key is removed rather than set, so the next load finds
			// no saved tasks.
			PrefsHelper.removePref(this, "UPLOAD_WRITE_SHARED", "UPLOAD_WRITE_key");   
		}
	}

}
