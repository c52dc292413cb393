/*
 * Shows the share page, registers a receiver for the "LOGIN_IS_OR_BOARD" broadcast, and decides
 * from a stored login flag whether to start loading. The constructor builds the client, the result
 * holder, the channel list, the background loader and the handler. The loader runs on a new thread
 * only when the flag reads "YES". Otherwise the progress indicator is dismissed at once with a
 * prompt to log in. The receiver registered in onCreate is unregistered in onDestroy.
 */
package cdv.nanan.mobilestation.Activity.share;

import cdv.nanan.mobilestation.data.MediaItem;
import android.app.Activity;
import android.content.IntentFilter;
import android.content.SharedPreferences;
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

public class ChannelActivity extends Activity implements AdapterView.OnItemClickListener {

	ApiClient channelLoader;
	ValueHolder loadResult;
	Runnable loginCheckTask;
	Handler handler;
	ListView shareListView;

	private ChannelReceiver loginReceiver;
	ArrayList<MediaItem> channels;

	/**
	 * All fields are set before onCreate runs, so the loader and handler already exist when the
	 * thread starts.
	 */
	public ChannelActivity() {
		channelLoader = new ApiClient();
		loadResult = new ValueHolder();
		channels = new ArrayList();
		loginCheckTask = new ChannelLoader(this);
		handler = new ChannelHandler(this);
	}

	private void registerLoginReceiver() {
		loginReceiver = new ChannelReceiver(this);
		IntentFilter intentFilter = new IntentFilter("LOGIN_IS_OR_BOARD");
		registerReceiver(loginReceiver, intentFilter);
	}

	protected String getPreference(String file, String preferenceKey) {
		// Mode 0 is private mode; a missing key returns null, which onCreate treats as logged out.
		SharedPreferences settings = getSharedPreferences(file, 0);
		return settings.getString(preferenceKey, null);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_page);
		setTheme(android.R.style.Theme_Translucent_NoTitleBar);
		shareListView = (ListView) findViewById(R.id.share_page_list);
		registerLoginReceiver();
		// On the logged-in branch the indicator stays up while the loader thread runs; both other
		// branches dismiss it right away.
		UiHelper.showProgress(this);

		// Only "YES" counts as logged in. AppConfig.isLoggedIn is static and is also read by the
		// episode click listener.
		String prefLogin = getPreference("loginxml", "ORLOGIN");
		if (prefLogin == null) {
			AppConfig.isLoggedIn = false;
			UiHelper.showToast(this, "用户未登录，请登录");
			UiHelper.dismissProgress();
		} else if (prefLogin.equals("YES")) {
			AppConfig.isLoggedIn = true;
			new Thread(loginCheckTask).start();
		} else {
			AppConfig.isLoggedIn = false;
			UiHelper.showToast(this, "用户未登录，请登录");
			UiHelper.dismissProgress();
		}

	}

	protected void onDestroy() {
		// Pairs with registerLoginReceiver in onCreate; unregistering a receiver that was never
		// registered throws, so the two calls must stay matched.
		unregisterReceiver(loginReceiver);
		super.onDestroy();
	}

	public void onItemClick(AdapterView adapterview, View view, int position,
			long id) {

	}

	protected void onRestart() {
		super.onRestart();
	}
}
