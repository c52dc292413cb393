/*
 * Receives the channel list for SerialActivity and stores it in channels. An empty list shows a
 * toast; otherwise the grid gets its adapter and click listener. Errors and a null result leave
 * the screen unchanged.
 */
package cdv.nanan.mobilestation.Activity.serial;

import android.widget.Toast;

import cdv.nanan.mobilestation.c.TaskCallback;
import cdv.nanan.mobilestation.c.VideoListResult;

class SerialLoadCallback implements TaskCallback {
	
	final SerialActivity activity;
	
	SerialLoadCallback(SerialActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onError(int errorCode) {
	}

	@Override
	public void onResult(VideoListResult result) {
		if(result!=null) {
			activity.channels = result.getItems();
			if(activity.channels.size()==0) {
				Toast.makeText(this.activity, "暂时没有视频！", Toast.LENGTH_SHORT).show();
			} else {
				activity.videoGrid.setAdapter(activity.adapter);
				activity.videoGrid.setOnItemClickListener(new SerialItemClickListener(this));
			}
		}
	}

}
