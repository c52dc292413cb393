/*
 * Lists the current account's uploaded content. onCreate reads the account into loginTag and
 * registers a receiver for "LOGIN_IS_OR_BOARD". It then shows a progress indicator and starts
 * UploadFinishLoader on a background thread. The loader stores the parsed list in items and
 * messages uiHandler, which installs the adapter and this class as the item-click listener.
 * onDestroy unregisters the receiver.
 */
package cdv.nanan.mobilestation.Activity.share;

import cdv.nanan.mobilestation.data.MediaItem;
import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.ApiClient;
import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.UiHelper;
import cdv.nanan.mobilestation.tools.ValueHolder;

import java.util.ArrayList;

public class UploadFinishActivity extends Activity implements
		AdapterView.OnItemClickListener {

	ListView listView;
	String loginTag;
	private UploadFinishUserNameReceiver loginReceiver;//接收来自登录状态的广播

	

	ApiClient apiClient = new ApiClient();
	ValueHolder apiResult = new ValueHolder();
	ArrayList<MediaItem> items = new ArrayList<MediaItem>();
	Runnable loadRunnable = new UploadFinishLoader(this);
	Handler uiHandler = new UploadFinishHandler(this);

	@SuppressWarnings("deprecation")
	private void registerLoginReceiver()  
    {   
    /**注册广播*/  
        loginReceiver = new UploadFinishUserNameReceiver(UploadFinishActivity.this);
        IntentFilter intentFilterName = new IntentFilter("LOGIN_IS_OR_BOARD");  
        this.registerReceiver(loginReceiver, intentFilterName);  
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_page);
		setTheme(android.R.style.Theme_Translucent_NoTitleBar);
		listView = (ListView) this.findViewById(R.id.share_page_list);
		// loginTag is captured once here and sent with the content request by the loader.
		loginTag = AppConfig.account;
		registerLoginReceiver();
		
		UiHelper.showProgress(this);// 启动等待圈
		new Thread(loadRunnable).start();

	}
	
	@Override
	protected void onDestroy() {
		// Unregistering unconditionally relies on onCreate always registering loginReceiver.
		unregisterReceiver(loginReceiver);
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {

		// Item clicks only show the row position in a toast.
		UiHelper.showToast(this, "位置" + position);
	}

}
