/*
 * On any broadcast it marks the app as logged in, then runs the activity's loginCheckTask on a new
 * thread rather than inside onReceive.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cdv.nanan.mobilestation.tools.AppConfig;

class ChannelReceiver extends BroadcastReceiver {
	final ChannelActivity activity;
	
	ChannelReceiver(ChannelActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		AppConfig.isLoggedIn = true;
		new Thread(activity.loginCheckTask).start();
	}
}
