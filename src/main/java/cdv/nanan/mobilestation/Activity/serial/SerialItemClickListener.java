/*
 * Opens channleActivity for the tapped channel, passing its id as the "CID" extra and its name as
 * "Name", which channleActivity reads for its channel id and title.
 */
package cdv.nanan.mobilestation.Activity.serial;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cdv.nanan.mobilestation.c.SeriesCategory;

class SerialItemClickListener implements AdapterView.OnItemClickListener {

	final SerialLoadCallback callback;
	
	SerialItemClickListener(SerialLoadCallback callback) {
		this.callback=callback;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes activity.channels, the same list SerialAdapter draws its rows from.
		String CID=((SeriesCategory)callback.activity.channels.get(position)).getId();
		String Name=((SeriesCategory)callback.activity.channels.get(position)).getName();
		Intent intent = new Intent();
		intent.putExtra("CID",CID);
		intent.putExtra("Name",Name);
		intent.setClass(callback.activity, channleActivity.class);
		callback.activity.startActivity(intent);
	}

}
