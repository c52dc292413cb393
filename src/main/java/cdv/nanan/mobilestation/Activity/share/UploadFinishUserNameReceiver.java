/*
 * On broadcast, marks the app as logged in and stores the intent's UserName_cdv extra as the
 * activity's loginTag. loginTag becomes null when that extra is absent.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cdv.nanan.mobilestation.tools.AppConfig;

class UploadFinishUserNameReceiver extends BroadcastReceiver {
	final UploadFinishActivity activity;
	
	UploadFinishUserNameReceiver(UploadFinishActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		AppConfig.isLoggedIn = true;
		activity.loginTag = intent.getStringExtra("UserName_cdv");
		Log.i("reciver","userName="+activity.loginTag);
	}
}
