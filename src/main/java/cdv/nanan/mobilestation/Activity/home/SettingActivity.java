/*
 * Settings screen. It shows the app version and a short host label, opens the about page in
 * webViewActivity, and sets a slip switch from AppConfig.isOffline with SettingSwitchListener
 * handling changes.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.widget.MySlipSwitch;

/**
 *设置界面
 */
public class SettingActivity extends Activity implements OnClickListener{

	private Button backButton;
	private MySlipSwitch switchView;
	private View aboutView;
	private TextView versionText,ipText;
	String switchMode="off";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		

		setContentView(R.layout.setting);
		backButton=(Button)findViewById(R.id.home_btn_menu_finish);
		aboutView=findViewById(R.id.setting_about);
		versionText=(TextView)findViewById(R.id.version_number);
		ipText=(TextView)findViewById(R.id.ip_number);

		backButton.setOnClickListener(this);
		aboutView.setOnClickListener(this);

		versionText.setText("版本号："+AppConfig.appVersion);
		String nacHost ="http://nac.example:8083".substring(7, 10);//NAC
		String liveHost ="http://live.example".substring(7, 10);//LIVE
		String vodHost ="http://vod.example".substring(7, 10);//VOD
	    // The three short host labels are joined with dots after a "nac:" prefix.
	    ipText.setText("nac:"+nacHost+"."+liveHost+"."+vodHost);
		
		
		
		switchView=(MySlipSwitch)findViewById(R.id.main_myslipswitch);

		switchView.setImageResource(R.drawable.bkg_switch,
				R.drawable.bkg_switch, R.drawable.btn_slip);// 设置各种背景
		// The switch starts in the state held in AppConfig.isOffline.
		if(AppConfig.isOffline)
			switchView.setSwitchState(true);// 设置开关的状态
		else
			switchView.setSwitchState(false);
		switchView.setOnSwitchListener(new SettingSwitchListener(this));
		     
      
		
	}

	@Override
	public void onClick(View v) {
		 switch (v.getId()) {
		case R.id.home_btn_menu_finish:
			finish();
			break;
		// After starting the about page, control falls into default, which only breaks.
		case R.id.setting_about:
			 Intent intent=new Intent();
			 intent.setClass(this, webViewActivity.class);
			 intent.putExtra("HTMLPATH", "http://nac.example:8083/cms/index.php?r=NanAnMobile/about");
			 startActivity(intent);
	
		default:
			break;
		}
		
	}
	
}
