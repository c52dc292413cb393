/*
 * Shows uploads in progress. onCreate registers an UPLOAD_FILTER_BOARD receiver, so tasks
 * broadcast by UploadAddActivity reach this screen as well. It attaches a single UploadingAdapter,
 * shows a progress indicator and starts UploadingTickRunnable on a background thread, with
 * uiHandler as the route back to the UI. The receiver is unregistered in onDestroy.
 */
package cdv.nanan.mobilestation.Activity.share;

import cdv.nanan.mobilestation.data.MediaItem;
import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.UiHelper;

import java.util.ArrayList;

public class UploadingActivity extends Activity{
	
	private ListView listView;
	private UploadingItemReceiver boardReceiver;
	UploadingAdapter adapter;
	
	ArrayList<MediaItem> items = new ArrayList<MediaItem>();
	Runnable loadRunnable = new UploadingTickRunnable(this);
	
	Handler uiHandler = new UploadingHandler(this);
    //上传广播监听
	
	@SuppressWarnings("deprecation")
	private void registerBoardReceiver()  
    { 
    	boardReceiver = new UploadingItemReceiver(UploadingActivity.this);
        IntentFilter intentFilterItem = new IntentFilter("UPLOAD_FILTER_BOARD");  
        this.registerReceiver(boardReceiver, intentFilterItem);  
    } 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_page);
		setTheme(android.R.style.Theme_Translucent_NoTitleBar);
		// Registration happens before the list is set up, so a broadcast can arrive before the
		// adapter is attached.
		registerBoardReceiver();
		listView = (ListView) this.findViewById(R.id.share_page_list);
		
		adapter = new UploadingAdapter(this);
		// The adapter is created once and attached here; later updates go through this same
		// instance.
		listView.setAdapter(adapter);

		UiHelper.showProgress(this);//启动等待圈
		new Thread(loadRunnable).start();
		
	}
	
	@Override
	protected void onDestroy() {
		// Unregistering unconditionally relies on onCreate always registering boardReceiver.
		unregisterReceiver(boardReceiver);
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		// Only delegates to the superclass.
		super.onStart();
	}
}
