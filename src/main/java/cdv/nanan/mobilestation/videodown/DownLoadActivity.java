/*
 * A screen that lists saved downloads, rebuilt from the thread records in the download database.
 * Each record becomes a row holding a completion percentage, a total size and a state.
 * ProgressHandler later updates the rows by URL. A tap plays a finished file, and a long press
 * offers to delete an item with no running downloader. The back button and the back key clear the
 * lists and close the screen. onDestroy stops every downloader held in the map.
 */
package cdv.nanan.mobilestation.videodown;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * downloadItems is static, so it outlives this activity; loadDownloadList empties it before
 * filling it, so a screen made again lists each row once.
 */
public class DownLoadActivity extends Activity implements View.OnClickListener { 
	 /**
	  * Keyed by download URL. The delete check and ProgressHandler look up entries here to see
	  * whether a URL is downloading.
	  */
	 Map<String, FileDownloader> downloaders = new HashMap<String, FileDownloader>();
    private ListView listView;
    private Button backButton;
    private TextView sdInfoView;
    
    File sdCardDir = Environment.getExternalStorageDirectory();
	/**
	 * ItemClickListener strips this prefix from a file path to get the title it shows.
	 */
	String downloadDir = sdCardDir.getPath() + "/cdv/";
    
    private List<ThreadInfo> taskList = new ArrayList<ThreadInfo>();
    Handler handler = new ProgressHandler(this);
    /**
     * Holds one entry per database row. Its size drives the reversed position mapping in both list
     * listeners.
     */
    List<ThreadInfo> localTasks;
    private List<ThreadInfo> dbTasks;

	DownloadListAdapter adapter;
    static List<DownloadInfo> downloadItems = new ArrayList<DownloadInfo>();
    
    /**
     * Static, so they carry the chosen item's path, URL and index to the delete dialog's listeners
     * after the long press returns.
     */
    static String localPath, downloadUrl;
    static int selectedIndex;
    @Override
    public void onCreate(Bundle savedInstanceState   ) 
    {
        super.onCreate(savedInstanceState);   
        setContentView(R.layout.download_main);        	
        listView = (ListView) findViewById(R.id.down_list);
        backButton = (Button) findViewById(R.id.download_btn_back); 
        sdInfoView = (TextView) findViewById(R.id.sd_content);
        backButton.setOnClickListener(this);
        showStorageInfo();
        loadDownloadList();
    }
    
    class DeleteItemListener implements AdapterView.OnItemLongClickListener
    {
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) 
		{
			// The list shows items in reverse. With 3 items, position 0 maps to index 2 and
			// position 2 maps to index 0.
			int increasedPosition = localTasks.size() - position - 1;			
			selectedIndex = increasedPosition;
			String curUrl = downloadItems.get(increasedPosition).getUrl();
			// The delete prompt opens only if no downloader is stored for the URL, or if the
			// stored one is not running. Otherwise the long press is consumed silently.
			FileDownloader loader = downloaders.get(curUrl);			
			String filePath = downloadItems.get(increasedPosition).getFilePath();
			// 仅在未下载时允许删除
			 if (loader != null && !loader.isDownloading() || loader == null) 
			 {
				 localPath = filePath;
				 downloadUrl=curUrl;
				 showDeleteConfirm(DownLoadActivity.this , "您确定要删除该项吗?");
			 }
			// Returning true consumes the press, so no item click follows it.
			return true;
		}
    }
    
    private void loadDownloadList()
    {    	
        // Reads every thread row. taskList then refers to this same list object.
        localTasks=DownloadDao.getInstance(this).queryAll();  
        // A screen made again (turned, or left without back) starts from an empty list.
        downloadItems.clear();
       
        this.taskList = localTasks;
  
        for(int j=0;j<taskList.size();j++)
        {
        	 DownloadInfo taskData = new DownloadInfo();
        	 taskData.setFilePath(taskList.get(j).getLocalFile());
        	 taskData.setUrl(taskList.get(j).getUrl());
        	 
        	 // Sums every thread range for this URL. Ranges 0–499 and 500–999 give a fileSize of
        	 // 1000; 400 + 500 completed bytes give 900.
        	 dbTasks=DownloadDao.getInstance(this).queryByUrl(taskList.get(j).getUrl());
        	
        	 int complete = 0;
        	 int fileSize = 0;
        	 for (ThreadInfo info : dbTasks) 
             {
        		 complete = complete + info.getCompleteSize();
 	             fileSize = fileSize + info.getEndPos() - info.getStartPos() + 1;
             } 
        	 
        	 File file = new File(taskList.get(j).getLocalFile());
        	 int downPercent = 0;
        	  
        	 
        	 // The percentage is completed bytes over the file length on disk. For example, 5000
        	 // of 10000 bytes gives 50.
        	 if(file.length()!=0)
        	 	downPercent =(int) (complete * 100L / file.length());  
           
             taskData.setComplete(downPercent);             
             taskData.setFileSize(fileSize);
             
             // The item is finished only when the completed bytes equal the summed ranges exactly.
             // Anything else is shown as stopped.
             if(complete == fileSize) 
             {
            	taskData.setState("DOWN_FINISH"); 
             }
             else 
             {
            	 taskData.setState("DOWN_STOP");
             }
             
             downloadItems.add(taskData);
        }
        
        int complete = 0;
   	 	int fileSize = 0;
	   	 for (ThreadInfo info : localTasks) 
	     {
	   		 complete = complete + info.getCompleteSize();
	         fileSize = fileSize + info.getEndPos() - info.getStartPos() + 1;
	     } 
    	
        // The adapter wraps the static list, so later changes from ProgressHandler show up through
        // setData.
        adapter = new DownloadListAdapter(this, downloadItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(this));
		listView.setOnItemLongClickListener(new DeleteItemListener());
    }
    
    /**
     * Empties the static list so no rows carry into a later screen. localTasks and taskList are
     * the same object, so clearing one empties both.
     */
    private void clearAndFinish()
    {
    	if (this.downloadItems != null){
    		this.downloadItems.clear();
    	}
    	
    	if (this.localTasks != null){
    		this.localTasks.clear();
    	}
    	
    	if (this.dbTasks != null){
    		this.dbTasks.clear();
    	}

    	if (this.taskList != null){
    		this.taskList.clear();
    	}

    	
    	finish();
    	
    }
    /**
     * Does nothing when external storage is not mounted. Integer division truncates, so 1.9 GiB
     * free shows as "1G".
     */
    void showStorageInfo() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
	        File sdcardDir = Environment.getExternalStorageDirectory();
	        StatFs sf = new StatFs(sdcardDir.getPath());
	        
	        long blockSize = sf.getBlockSize();
	        long blockCount = sf.getBlockCount();
	        long availCount = sf.getAvailableBlocks();
	        
	        // Block counts are multiplied as longs, which keeps sizes above 2 GiB from
	        // overflowing.
	        long left = availCount * blockSize;
	        long total = blockCount * blockSize ;
	        long gb = 1024L*1024L*1024L;

	        sdInfoView.setText("可用大小:"+(left/gb)+"G" + "总大小:"+(total/gb)+"G");
        }
    }
    
    /**
     * The negative button carries the delete action and the positive button cancels. Both
     * listeners are given this activity.
     */
    public void showDeleteConfirm(Context context, String message)
    {
		 new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert).setTitle("提示").setMessage(message).setNegativeButton(
				 "删除", new DeleteConfirmListener(this)).
				 setPositiveButton("取消", new CancelDialogListener(this)).
				 create().show();
    }

	@Override
	public void onClick(View v) {
		clearAndFinish();
		
	}
	
	/**
	 * Back clears the lists just as the back button does, and the key event is consumed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
		{
			clearAndFinish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Each stored downloader is stopped before the map is cleared, so no transfer keeps running
	 * for a closed screen.
	 */
	protected void onDestroy()
    {
        Iterator iterator = downloaders.entrySet().iterator();
        while (iterator.hasNext())
        {

            Map.Entry entry = (Map.Entry) iterator.next();
            FileDownloader loader = (FileDownloader) entry.getValue();

            loader.stopDownload();
        }

        if (downloaders != null)
        {
            downloaders.clear();
        }

        super.onDestroy();
    }
	
}
