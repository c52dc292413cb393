/*
 * Home top-menu screen. onCreate inflates home_top_menu, stores the grid and login button
 * statically, sets listeners and starts loadTask on a worker thread. onClick opens login, an order
 * page built from the saved uid, settings, reorder (only while logged in) or downloads. The
 * channel and up buttons get listeners but have no case, so tapping them does nothing.
 */
package cdv.nanan.mobilestation.Activity.home;

import cdv.nanan.mobilestation.data.VideoType;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;

import cdv.nanan.mobilestation.Activity.login.MemberLoginActivity;
import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.ApiClient;
import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.PrefsHelper;
import cdv.nanan.mobilestation.tools.UiHelper;
import cdv.nanan.mobilestation.tools.ValueHolder;
import cdv.nanan.mobilestation.videodown.DownLoadActivity;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class TopMenuActivity extends Activity implements OnClickListener{
	private Button finishButton;
	public static GridView gridView;
	/**
	 * Static but private, so only code in this class can reach it, and it stays null until
	 * onCreate.
	 */
	private static Button loginButton;
	private Button registButton;
	private Button channelButton,settingButton,reorderButton,upButton,downloadButton;
	
	String loginUid;  
	
     ValueHolder serverApi=new ValueHolder();

	 ApiClient httpClient=new ApiClient();
	


	 /**
	  * Built with this activity at construction time; onCreate is the only place loadTask is
	  * started.
	  */
	 Runnable loadTask=new TopMenuLoadTask(this);
     Handler handler=new MenuHandler(this);
     public static ArrayList<VideoType> items=new ArrayList<VideoType>();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_btn_menu_finish:
			finish();
			break;
		case R.id.home_visibilit_btn_login:
			
			Intent intent=new Intent();
			intent.setClass(TopMenuActivity.this, MemberLoginActivity.class);
			startActivity(intent);
			
			break;
		case R.id.home_visibilit_btn_regist:
			
			String pref=PrefsHelper.getPref(this, "CDV_loginxml", "CDV_ORLOGIN");
			String path=null;
			// With a saved uid of "42" the page URL ends in uid=42; a null or empty pref leaves
			// uid= blank.
			if(pref!=null&&!pref.equals("")){
				path="http://nac.example:8083/cms/index.php?r=NanAnMobile/myorde&uid="+pref;
			}else{
				path="http://nac.example:8083/cms/index.php?r=NanAnMobile/myorde&uid=";
			} 
			Intent orderIntent=new Intent();
			orderIntent.setClass(this, webViewActivity.class);
			orderIntent.putExtra("HTMLPATH", path);
			startActivity(orderIntent);
			break;
		case R.id.home_visibilit_btn_setting:
			Intent settingIntent=new Intent();
			settingIntent.setClass(this, SettingActivity.class);
			startActivity(settingIntent);
			break;
		case R.id.home_visibilit_btn_reorder:
			// Without the login flag a confirm dialog asks the user to log in and ReorderActivity
			// is not opened.
			if(AppConfig.isLoggedIn){
				Intent reorderIntent=new Intent();
				reorderIntent.setClass(this, ReorderActivity.class);
				startActivity(reorderIntent);
			}else{
				UiHelper.showConfirmDialog(this, "请先登录");
			}
			break;
		case R.id.home_visibilit_btn_download:
			Intent downloadIntent=new Intent();
			downloadIntent.setClass(this, DownLoadActivity.class);
			startActivity(downloadIntent);
			break;
		}
	}
   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // requestWindowFeature has to come before setContentView.
		 this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_top_menu);
		
		gridView=(GridView) this.findViewById(R.id.home_gridView_content);
		
		finishButton=(Button) this.findViewById(R.id.home_btn_menu_finish);
		loginButton=(Button) this.findViewById(R.id.home_visibilit_btn_login);
		registButton=(Button) this.findViewById(R.id.home_visibilit_btn_regist);
		channelButton=(Button) this.findViewById(R.id.home_visibilit_btn_zidinyi);
		settingButton=(Button) this.findViewById(R.id.home_visibilit_btn_setting);
		reorderButton=(Button) this.findViewById(R.id.home_visibilit_btn_reorder);
		upButton=(Button) this.findViewById(R.id.home_visibilit_btn_up);
		downloadButton=(Button) this.findViewById(R.id.home_visibilit_btn_download);
		
		finishButton.setOnClickListener(this);
		reorderButton.setOnClickListener(this);
		channelButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		registButton.setOnClickListener(this);
		settingButton.setOnClickListener(this);
		upButton.setOnClickListener(this);
		downloadButton.setOnClickListener(this);
		
		loginUid=PrefsHelper.getPref(TopMenuActivity.this,"CDV_loginxml","CDV_ORLOGIN");
		PrefsHelper.getPref(this, "person_message", "userName");
		// Started only after every view and listener has been set.
		new Thread(this.loadTask).start();
	}

}
