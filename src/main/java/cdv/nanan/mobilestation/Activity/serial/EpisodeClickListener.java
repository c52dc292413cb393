package cdv.nanan.mobilestation.Activity.serial;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.PrefsHelper;
import cdv.nanan.mobilestation.tools.UiHelper;

/**
 * Picks an episode from the first entry of links, builds the play request URL, and runs
 * loadRecommendTask on a new thread.
 */
class EpisodeClickListener implements AdapterView.OnItemClickListener {

	final VideoDetailHandler handler;
	
	EpisodeClickListener(VideoDetailHandler handler) {
		this.handler=handler;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes getItems() of the first entry, so the grid order has to match
		// the episode list.
		String episodeType = this.handler.activity.links.get(0).getItems().get(position).getType();
		// Static, so it is shared with the handler that later launches playback.
		VideoDetailActivity.episodeId = this.handler.activity.links.get(0).getItems().get(position).getId();
		this.handler.activity.episodeTitle = this.handler.activity.links.get(0).getItems().get(position).getTitle();
		String uid = PrefsHelper.getPref(this.handler.activity, "CDV_loginxml", "CDV_ORLOGIN");
		Log.v("VideoDetailActivity-uid", "uid=" + uid);
		String userId = uid;
		// Unless AppConfig.isLoggedIn is set, the user id sent is always "0". The stored uid is only
		// logged.
		if (!AppConfig.isLoggedIn)
			userId = "0";
		this.handler.activity.episodeType = episodeType;
		this.handler.activity.playInfoUrl = UiHelper.buildRetUrl(this.handler.activity, VideoDetailActivity.episodeId, this.handler.activity.episodeType, userId);
		new Thread(this.handler.activity.loadRecommendTask).start();
	}
}
