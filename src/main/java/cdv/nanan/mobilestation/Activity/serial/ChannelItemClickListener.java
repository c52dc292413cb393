/*
 * Opens the detail screen for a tapped channel grid cell. It passes that item's id and type as the
 * "id" and "type" extras to VideoDetailActivity.
 */
package cdv.nanan.mobilestation.Activity.serial;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {
	
	final ChannelLoadCallback listener;
	
	ChannelItemClickListener(ChannelLoadCallback listener){
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes videoItems directly, so the list must match what the grid adapter
		// is showing.
		String videoId = listener.activity.videoItems.get(position).getId();
		String type = listener.activity.videoItems.get(position).getType();
		Intent intent = new Intent();
		intent.putExtra("id", videoId);
		intent.putExtra("type", type);
		intent.setClass(listener.activity, VideoDetailActivity.class);
		listener.activity.startActivity(intent);
	}

}
