/*
 * Builds the home top-menu screen and sends each button tap to another screen. onCreate inflates
 * the layout and stores the grid, login and logout buttons and account text in static fields. It
 * then wires every button to onClick, reads the saved uid and user name from preferences, shows
 * the account state and starts loginTask on a worker thread. onClick maps each view id to an
 * Intent or action. Reorder, search and take-picture go ahead only while AppConfig.isLoggedIn is
 * set. Logout clears that flag and the stored uid and puts the login button back, so the static
 * views must be assigned before any of this runs.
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
import android.widget.TextView;
import android.widget.Toast;

import cdv.nanan.mobilestation.Activity.addcannel.ChannelActivity;
import cdv.nanan.mobilestation.Activity.login.MemberLoginActivity;
import cdv.nanan.mobilestation.Activity.share.MyUploadActivity;
import cdv.nanan.mobilestation.Activity.share.ShareActivity;
import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.ApiClient;
import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.PrefsHelper;
import cdv.nanan.mobilestation.tools.UiHelper;
import cdv.nanan.mobilestation.tools.ValueHolder;
import cdv.nanan.mobilestation.videodown.DownLoadActivity;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class NewTopMenuActivity extends Activity implements OnClickListener{
	private Button finishButton;
	/**
	 * Static so code outside an instance can reach the menu grid; each onCreate overwrites it with
	 * the newest activity's view.
	 */
	public static GridView gridView;
	/**
	 * These static views are what the static showAccount touches; they stay null until onCreate
	 * assigns them, so calling showAccount earlier throws NullPointerException.
	 */
	public static Button loginButton;
	private Button registButton;
	private Button channelButton,settingButton,reorderButton,upButton,downloadButton,searchButton;
	public static TextView accountText;
	public static Button logoutButton;
	public static Button takePictureButton,playRecordButton;
	/**
	 * Uid saved under CDV_loginxml/CDV_ORLOGIN, read once in onCreate.
	 */
	String loginUid;  
	
	ValueHolder serverApi=new ValueHolder();
	ApiClient httpClient=new ApiClient();
	
	 /**
	  * Static list shared by every instance of this activity; nothing in this class adds to it.
	  */
	 public static ArrayList<VideoType> items=new ArrayList<VideoType>();
	 /**
	  * Shows the account only while AppConfig.isLoggedIn is true. Logout clears that flag, and the
	  * reorder, search and picture buttons require it. When the flag is false, userName is ignored
	  * and only the login button is shown.
	  */
	 public static void showAccount(String userName){
		 
		if(AppConfig.isLoggedIn){
			accountText.setVisibility(View.VISIBLE);
			accountText.setText(userName);
			loginButton.setVisibility(View.GONE);
			logoutButton.setVisibility(View.VISIBLE);
		}else{
			 accountText.setVisibility(View.GONE);
			 loginButton.setVisibility(View.VISIBLE);
			 logoutButton.setVisibility(View.GONE);
		}
	 }
	 
	 /**
	  * Both are built with this activity while it is being constructed; loginTask runs once, from
	  * onCreate, on its own thread.
	  */
	 Runnable loginTask= new NewTopMenuLoader(this);
     Handler uiHandler =new LoginCheckHandler(this);

	@Override
	public void onClick(View v) {
		// Any view id without a case falls out of the switch and does nothing.
		switch (v.getId()) {
		case R.id.home_btn_menu_finish:
			finish();
			break;
		case R.id.home_visibilit_btn_login:
			
			Intent intent=new Intent();
			intent.setClass(NewTopMenuActivity.this, MemberLoginActivity.class);
			startActivity(intent);
			
			break;
		case R.id.home_visibilit_btn_regist:
			
			// The order page takes the saved uid as a query value: a pref of "42" ends the URL
			// with uid=42, while a null or empty pref leaves uid= blank.
			String pref=PrefsHelper.getPref(this, "CDV_loginxml", "CDV_ORLOGIN");
			String path=null;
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
		case R.id.home_visibilit_btn_zidinyi:
			Intent channelIntent=new Intent();
			channelIntent.setClass(this, ChannelActivity.class);
			startActivity(channelIntent);
			break;
		case R.id.home_visibilit_btn_reorder:
			// Gated on the shared login flag; when logged out a confirm dialog asks the user to
			// log in instead of opening the screen.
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
		case R.id.home_visibilit_btn_logout:
			// The flag is cleared first, so the gated buttons refuse at once, and the stored uid
			// is removed so later reads of CDV_ORLOGIN no longer find it.
			AppConfig.isLoggedIn=false;
			PrefsHelper.removePref(this, "CDV_loginxml", "CDV_ORLOGIN");
			logoutButton.setVisibility(View.GONE);
			// Blanks the account text but leaves it visible; showAccount is what hides it on the
			// next onCreate.
			accountText.setText("");
			Toast.makeText(this, "注销成功", 300).show();
			loginButton.setVisibility(View.VISIBLE);
			break;
		case R.id.home_visibilit_btn_search:
			// Search and take-picture share the same gate and both open MyUploadActivity.
			if(AppConfig.isLoggedIn){
				Intent uploadIntent=new Intent();
				uploadIntent.setClass(this, MyUploadActivity.class);
				startActivity(uploadIntent);
			}else{
				UiHelper.showConfirmDialog(this, "请先登录");
			}
			break;
		case R.id.home_visibilit_btn_takepicture:
			if(AppConfig.isLoggedIn){
				Intent uploadIntent=new Intent();
				uploadIntent.setClass(this, MyUploadActivity.class);
				startActivity(uploadIntent);
			}else{
				UiHelper.showConfirmDialog(this, "请先登录");
			}
			break;
		case R.id.home_visibilit_btn_up:
			startActivity(new Intent(this, ShareActivity.class));
			break;
		case R.id.home_visibilit_btn_palyrecord:
			Intent recordIntent=new Intent();
			recordIntent.setClass(this, PlayRecordActiviy.class);
			startActivity(recordIntent);
			break;
		}
	}
   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // requestWindowFeature has to run before setContentView, which is why it comes first; the
		 // other order makes Android throw.
		 this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_top_menu_new);
		
		gridView=(GridView) this.findViewById(R.id.home_gridView_content);
		
		finishButton=(Button) this.findViewById(R.id.home_btn_menu_finish);
		loginButton=(Button) this.findViewById(R.id.home_visibilit_btn_login);
		registButton=(Button) this.findViewById(R.id.home_visibilit_btn_regist);
		channelButton=(Button) this.findViewById(R.id.home_visibilit_btn_zidinyi);
		settingButton=(Button) this.findViewById(R.id.home_visibilit_btn_setting);
		reorderButton=(Button) this.findViewById(R.id.home_visibilit_btn_reorder);
		upButton=(Button) this.findViewById(R.id.home_visibilit_btn_up);
		downloadButton=(Button) this.findViewById(R.id.home_visibilit_btn_download);
		searchButton=(Button) this.findViewById(R.id.home_visibilit_btn_search);
		accountText=(TextView) this.findViewById(R.id.home_visibilit_btn_account);
		logoutButton=(Button) this.findViewById(R.id.home_visibilit_btn_logout);
		takePictureButton=(Button) this.findViewById(R.id.home_visibilit_btn_takepicture);
		playRecordButton=(Button) this.findViewById(R.id.home_visibilit_btn_palyrecord);
		
		finishButton.setOnClickListener(this);
		reorderButton.setOnClickListener(this);
		channelButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		registButton.setOnClickListener(this);
		settingButton.setOnClickListener(this);
		upButton.setOnClickListener(this);
		downloadButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		takePictureButton.setOnClickListener(this);
		playRecordButton.setOnClickListener(this);
		// The uid is stored in a field here, while the display name comes from a different
		// preferences file, person_message.
		loginUid=PrefsHelper.getPref(NewTopMenuActivity.this,"CDV_loginxml","CDV_ORLOGIN");
		
		String user_name = PrefsHelper.getPref(this, "person_message", "userName");
		String realLoginName=user_name;
		// The name is only displayed if AppConfig.isLoggedIn is already true; otherwise only the
		// login button is shown.
		showAccount(realLoginName);
		// Started last, after every view field has been assigned.
		new Thread(this.loginTask).start();
	}

}
