/*
 * Login screen for an eleven-digit account. On start it loads every saved account and password
 * pair from LoginDao into savedAccounts and prefills the fields. The login button validates the
 * input and runs LoginRequestTask on a new thread with the stored per-account sec value;
 * LoginResultHandler handles the reply on the UI thread. When already logged in, the same button
 * logs out. Many fields are package-private because the helper classes read and write them
 * directly, so their names and types form a contract between these files.
 */
package cdv.nanan.mobilestation.Activity.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.data.LoginDao;
import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.BroadcastSender;
import cdv.nanan.mobilestation.tools.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class MemberLoginActivity extends Activity implements View.OnClickListener,
		View.OnFocusChangeListener {
	AccountPopupAdapter accountAdapter;
	private ListView accountList;
	PopupWindow accountPopup;
	/**
	 * Maps each account to its saved password, which is empty when the password was not saved. It
	 * is filled from the database and updated by LoginResultHandler after a successful login.
	 */
	HashMap savedAccounts;
	/**
	 * Snapshot of the savedAccounts keys that AccountPopupAdapter indexes by row. It must be
	 * refreshed before notifyDataSetChanged, or the rows go stale.
	 */
	Object[] accountKeys;
	EditText accountInput;
	EditText passwordInput;
	private Button backButton;
	private ImageButton dropdownButton;
	CheckBox savePasswordCheck;
	Button loginButton;
	String loginKey;
	String[] loginResult;
	String loginUrl = "http://api.example:8083/cms/index.php?r=Mobile/login";
	String[] loginParamNames = new String[] { "phone", "password", "sec" };
	/**
	 * Filled in order with phone, password and sec just before each login request, matching
	 * loginParamNames.
	 */
	String[] loginParams = new String[3];
	String[] loginResultNames = new String[] { "status", "uid", "msg", "sec",
			"ipkey" };
	ArrayList loginResultList;
	String account;
	String password;
	String secKey;
	String secUrl = "http://api.example:8083/cms/index.php?r=Mobile/sec";
	String[] secParamNames = new String[] { "phone" };
	String[] secParams = new String[1];
	String[] secResultNames = new String[] { "status", "sec", "msg" };
	String[] secResponse;
	ArrayList secResultList;
	/**
	 * SecResultHandler sets this to false after a successful sec request.
	 */
	public static boolean smsCodeSent = true;

	final void broadcastLoginState() {
		Intent intent = new Intent();
		intent.setAction("LOGIN_IS_OR_BOARD");
		intent.putExtra("UserName_cdv",account);
		sendBroadcast(intent);
	}

	void closeCursor(Cursor c) {
		c.close();
	}


	void closeDbHelper(LoginDao dbHelper) {
		dbHelper.close();
	}


	private void initViews() {
		this.dropdownButton = (ImageButton) findViewById(R.id.popupwindow);
		this.savePasswordCheck = ((CheckBox) findViewById(R.id.login_cb_savepwd));
		this.loginButton = ((Button) findViewById(R.id.login_btn_login));
		this.accountInput = ((EditText) findViewById(R.id.login_edit_account));
		this.passwordInput = ((EditText) findViewById(R.id.login_edit_pwd));
		this.backButton = ((Button) findViewById(R.id.login_btn_back));
		this.passwordInput.setOnFocusChangeListener(this);
		this.accountInput.setOnFocusChangeListener(this);
		this.dropdownButton.setOnClickListener(this);
		this.loginButton.setOnClickListener(this);
		this.backButton.setOnClickListener(this);
		if (this.savedAccounts.size() > 0) {
			this.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
			this.accountInput.setText(this.account);
			this.passwordInput.setText(this.password);
		}
		if (AppConfig.isLoggedIn)
			this.loginButton.setText("退出登录");
	}


	/**
	 * After the loop, account and password hold the last row read, and initViews puts them into
	 * the input fields. With an empty table they stay null and nothing is prefilled, because
	 * savedAccounts is empty.
	 */
	private void loadSavedAccounts() {
		this.savedAccounts = new HashMap();
		LoginDao dbHelper = new LoginDao(this);
		dbHelper.open();
		Cursor c = dbHelper.queryLogins(
				dbHelper.getIdColumn(), 
				dbHelper.getAccountsColumn(),
				dbHelper.getPassColumn());
		int accountIndex = c.getColumnIndexOrThrow(dbHelper.getAccountsColumn());
		int passwordIndex = c.getColumnIndexOrThrow(dbHelper.getPassColumn());
		if(c.getCount()>0){
			do {
				this.account = c.getString(accountIndex);
				this.password = c.getString(passwordIndex);
				this.savedAccounts.put(this.account, this.password);
			} while (c.moveToNext());
		}
		closeCursor(c);
		closeDbHelper(dbHelper);
	}


	public String getPrefString(String prefName, String key) {
		SharedPreferences sp = getSharedPreferences(prefName, 
				MODE_PRIVATE);
		return sp.getString(key, null);
	}

	public void putPrefString(String prefName, String key, String value) {
		SharedPreferences sp = getSharedPreferences(prefName, 
				MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	@Override
	public void onClick(View v) 
	{
	    switch (v.getId()) {
	    case R.id.login_btn_login:
	      // The checks run in order: empty account, empty password, then an exact length of 11.
	      // For example, a 10-digit number passes the first two checks and is rejected with the
	      // length toast.
	      if (AppConfig.isLoggedIn == false) {
	        if (accountInput.getText().toString().equals("")) {
	          Toast.makeText(this, "帐号不能为空", Toast.LENGTH_SHORT).show();
	          return;
	        }
	        if (passwordInput.getText().toString().equals("")) {
	          Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
	          return;
	        }
	        if (accountInput.getText().toString().length() != 11) {
	          Toast.makeText(this, "帐号必须为11位", Toast.LENGTH_SHORT).show();
	          return;
	        }
	        account = accountInput.getText().toString();
	        password = passwordInput.getText().toString();
	        
	        // getPrefString returns null when this account has no stored sec, so loginParams[2] is
	        // null on an account's first login.
	        String sec = getPrefString("CDV_SECMD", account);
	        loginParams[0] = account;
	        loginParams[1] = password;
	        loginParams[2] = sec;
	        new Thread(loginTask).start();
	      } else {
	        // Logging out only clears the flag and the stored CDV_ORLOGIN value; the saved account
	        // and password stay in the database.
	        AppConfig.isLoggedIn = false;
	        PrefsHelper.removePref(this, "CDV_loginxml", "CDV_ORLOGIN");
	        loginButton.setText("登录");
	      }
	      break;
	    case R.id.popupwindow:
	      // The button toggles the popup, and a null accountPopup means it is closed. The adapter
	      // and ListView are created once. Later openings refresh accountKeys and wrap the same
	      // list in a new PopupWindow; -2 is WRAP_CONTENT for the height.
	      if (accountPopup == null) {
	        if (accountAdapter == null) {
	          accountAdapter = new AccountPopupAdapter(this);
	          accountList = new ListView(this);
	          accountPopup = new PopupWindow(accountList, accountInput
	              .getWidth(), -2);
	          accountList.setAdapter(accountAdapter);
	          accountPopup.showAsDropDown(accountInput);
	        } else {
	          accountKeys = savedAccounts.keySet().toArray();
	          accountAdapter.notifyDataSetChanged();
	          accountPopup = new PopupWindow(accountList, accountInput
	              .getWidth(), -2);
	          accountPopup.showAsDropDown(accountInput);
	        }
	      } else
	      {
	        accountPopup.dismiss();
	        accountPopup = null;
	      }
	      break;
	    case R.id.login_btn_back:
	      BroadcastSender.sendHomeBackBroadcast(this);
	      finish();
	    }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_page);
		loadSavedAccounts();
		initViews();
	}

	@Override
	public void onFocusChange(View view, boolean gainFocus) {
		switch (view.getId()) {
		// Focusing the password field fills in the saved password when the typed account is in
		// savedAccounts; for an account saved without a password, that is an empty string.
		case R.id.login_edit_pwd:
			if (gainFocus) {
				String account = accountInput.getText().toString();
				if (!account.equals("") && savedAccounts.containsKey(account))
					passwordInput.setText((String) savedAccounts.get(account));
				break;
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sends the home-back broadcast and finishes the activity, then still passes the key
		// on to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			BroadcastSender.sendHomeBackBroadcast(this);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}

	/**
	 * These objects are created while the activity is constructed, so each handler binds to the
	 * constructing thread's looper, which is the main thread.
	 */
	Runnable loginTask = new LoginRequestTask(this);
	Handler loginHandler = new LoginResultHandler(this);
	Runnable secTask = new SecRequestTask(this);
	Handler secHandler = new SecResultHandler(this);
}
