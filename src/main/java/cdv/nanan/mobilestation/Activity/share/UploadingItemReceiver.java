/*
 * Each broadcast adds one in-progress upload, built from the TITLE, CONTENT and PATH extras, to
 * the activity's items and refreshes the list right away.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cdv.nanan.mobilestation.data.MediaItem;

class UploadingItemReceiver extends BroadcastReceiver {
	final UploadingActivity activity;
	
	UploadingItemReceiver(UploadingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		//显示正在上传列表
		Bundle extras=intent.getExtras();
		MediaItem item = new MediaItem();
    	item.setTitle(extras.getString("TITLE"));
    	item.setContent(extras.getString("CONTENT"));
    	item.setUrl(extras.getString("PATH"));	
    	activity.items.add(item);
    	activity.adapter.notifyDataSetChanged();
	}

}
