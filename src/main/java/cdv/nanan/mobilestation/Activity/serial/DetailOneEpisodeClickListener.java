/*
 * Handles a tap on an episode of the first play group. It records the episode's id, title and type
 * on the detail activity. It then builds the play request URL with a login flag and starts the
 * activity's playInfoLoader on a new thread. The handler is only a route to the activity, and
 * every value is stored before the thread starts.
 */
package cdv.nanan.mobilestation.Activity.serial;

import android.view.View;
import android.widget.AdapterView;

import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.PrefsHelper;
import cdv.nanan.mobilestation.tools.UiHelper;

class DetailOneEpisodeClickListener implements AdapterView.OnItemClickListener {
	
	final MessageHandler handler;
	
	DetailOneEpisodeClickListener(MessageHandler handler){
		this.handler = handler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		// Only play group 0 is read, so position must index that group's item list.
		String episodeType = handler.activity.playGroups.get(0).getItems().get(position).getType();
		// This chained assignment also stores the id in the static selectedEpisodeId, which
		// message 4 hands to the player.
		String episodeId = VideoDetailActivityOne.selectedEpisodeId = handler.activity.playGroups.get(0).getItems().get(position).getId();
		handler.activity.episodeTitle = handler.activity.playGroups.get(0).getItems().get(position).getTitle();
		
		String prefLogin = PrefsHelper.getPref(handler.activity, "CDV_loginxml", "CDV_ORLOGIN");
		String isLogin;
		// The stored login flag is sent only when AppConfig.isLoggedIn is true. Otherwise "0" is sent.
		if (AppConfig.isLoggedIn) {
			isLogin = prefLogin;
		} else {
			isLogin = "0";
		}
		
		// Set before the request starts, so that message 4 can pass it to the player.
		handler.activity.episodeType = episodeType;
		// The URL combines the episode id, its type and the login flag chosen above, with the
		// activity passed as the first argument.
		handler.activity.playRequestUrl = UiHelper.buildRetUrl(handler.activity,
				episodeId, episodeType, isLogin);
		// Resolves the URL on a new thread. The result arrives as message 4.
		new Thread(handler.activity.playInfoLoader).start();
	}

}
