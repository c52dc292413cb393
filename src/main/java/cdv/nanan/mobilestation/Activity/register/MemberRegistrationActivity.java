/*
 * Lets a user register with an 11-digit account: the complete button validates the entry, copies
 * it into requestValues and starts registerTask on a new thread, which posts the phone field to
 * registerUrl. The runnable stores the parsed reply in resultFields or resultList, chosen by
 * whether lastSec is set, then messages handler, which reads those fields back on the thread that
 * built it. The back button and the back key both send the home-back broadcast before finishing.
 */
package cdv.nanan.mobilestation.Activity.register;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.BroadcastSender;

import java.util.ArrayList;

/**
 * 会员注册界面
 * 
 */
public class MemberRegistrationActivity extends Activity implements View.OnClickListener {
	String lastSec;// 不为空时按列表解析返回数据

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_page);
		initViews();
	}

	private EditText accountEdit;// 帐号(手机号)
	String phoneNumber;// 注册的手机号
	private Button backButton;
	String registerUrl = "http://videoportal.example:8083/cms/index.php?r=NanAnMobile/sec";

	/**
	 * Both helpers are built with this activity and read or write its package-private fields; the
	 * handler is constructed while the activity is created, so it binds to the main thread's
	 * looper.
	 */
	Runnable registerTask = new RegisterRunnable(this);
	Handler handler = new RegisterHandler(this);

	private Button resetButton;
	private Button completeButton;

	private void initViews() {
		accountEdit = (EditText) findViewById(R.id.regist_userinfo);
		backButton = (Button) findViewById(R.id.register_btn_back);
		completeButton = (Button) findViewById(R.id.regist_btn_complete);
		resetButton = (Button) findViewById(R.id.regist_btn_resetting);

		// 添加事件
		completeButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	String[] requestKeys = { "phone" };// 请求接口字段
	String[] requestValues = new String[1];// 请求接口字段对应值

	/**
	 * The order matters: the handler reads resultFields[0], [1] and [2] as status, sec and msg.
	 */
	String[] responseKeys = { "status", "sec", "msg" };// 请求回来的字段
	String[] resultFields;
	ArrayList resultList;

	/**
	 * 验证账号的合法性
	 */
	private boolean isAccountValid() {
		// An empty entry is rejected before the length check, so only the first failing rule shows
		// a toast; a 10-character entry passes this check and fails the next.
		if (accountEdit.getText().toString().equals("")) {
			Toast.makeText(this, "帐号不能为空", Toast.LENGTH_LONG).show();
			return false;
		}

		if (accountEdit.getText().toString().length() != 11) {
			Toast.makeText(this, "帐号必须为11位", Toast.LENGTH_LONG).show();
			return false;
		}
		return true;
	}

	public String getPreference(String pre, String key) {
		// Mode 0 is private mode; a missing key reads back as null.
		SharedPreferences settings = getSharedPreferences(pre, 0);
		return settings.getString(key, null);
	}

	public void savePreference(String pre, String key, String value) {
		SharedPreferences settings = getSharedPreferences(pre, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		// commit writes synchronously, so a getPreference call right after sees the new value.
		editor.commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_btn_back:
			BroadcastSender.sendHomeBackBroadcast(this);
			finish();
			break;

		case R.id.regist_btn_complete:// 完成
			if (isAccountValid()) {
				phoneNumber = accountEdit.getText().toString();
				requestValues[0] = phoneNumber;
				Log.i("SIZE", "开始注册 号码为:" + phoneNumber);

				// Each valid click starts a fresh thread running the same registerTask, after
				// requestValues[0] has been set for it to read.
				new Thread(registerTask).start();
			}

			break;
		case R.id.regist_btn_resetting:// 重置
			accountEdit.setText("");
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			BroadcastSender.sendHomeBackBroadcast(this);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
