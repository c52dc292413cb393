package cdv.nanan.mobilestation.Activity.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cdv.nanan.mobilestation.data.Product;

class UploadingItemReceiver extends BroadcastReceiver {
	final UploadingActivity activity;
	
	UploadingItemReceiver(UploadingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context arg0, Intent arg1) {
		//显示正在上传列表
		Bundle extras=(Bundle)arg1.getExtras();
		Product product = new Product();
    	product.setWeight(extras.getString("TITLE"));
    	product.setSize(extras.getString("CONTENT"));
    	product.setColor(extras.getString("PATH"));	
    	activity.items.add(product);
    	activity.adapter.notifyDataSetChanged();
    	return;      
	}

}
