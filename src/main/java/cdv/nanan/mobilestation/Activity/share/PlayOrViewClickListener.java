package cdv.nanan.mobilestation.Activity.share;

import android.content.Intent;
import android.view.View;

import cdv.nanan.mobilestation.play.VideoPlayerLauncher;

class PlayOrViewClickListener implements View.OnClickListener{
	final UploadListAdapter adapter;  
	private final int position;
	PlayOrViewClickListener(UploadListAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		// position is fixed when the row is bound. A null tags value throws. Both paths are
		// appended to the vod host; pictures go to the image screen.
		if(adapter.activity.unfinishedItems.get(position).getMid().equals("1")){
			final VideoPlayerLauncher videoPlayer = new VideoPlayerLauncher(adapter.activity, "http://vod.media.example"+adapter.activity.unfinishedItems.get(position).getPath(), adapter.activity.unfinishedItems.get(position).getName());
		}else{
			final Intent imageIntent = new Intent();
			imageIntent.putExtra("path","http://vod.media.example"+adapter.activity.unfinishedItems.get(position).getPath());	
			imageIntent.setClass(adapter.activity, UploadImageActiivity.class);
			adapter.activity.startActivity(imageIntent);
		}
	}
	
}
