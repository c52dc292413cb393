/*
 * Starts live playback of a tapped poster. The item at that position in the first program list
 * supplies the title, type and id, which go into HomeActivity's shared fields. The content loader
 * thread then fetches with a request URL built from the id.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.PrefsHelper;
import cdv.nanan.mobilestation.tools.UiHelper;

class LiveItemClickListener implements OnItemClickListener {
	final HomeHandler handler;

	LiveItemClickListener(final HomeHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		final HomeActivity activity = handler.activity;
		activity.currentTitle = activity.programList.get(0).getPrograms()
				.get(position).getTitle();
		HomeActivity.liveChannelUrl = activity.programList.get(0).getPrograms()
				.get(position).getType();
		HomeActivity.liveChannelParam = activity.programList.get(0).getPrograms()
				.get(position).getId();
		String returnV = PrefsHelper.getPref(activity, "CDV_loginxml",
                "CDV_ORLOGIN");
        String loginOrNot = (!AppConfig.isLoggedIn) ? "0" : returnV;
        // The request uses the item's id with type "live" and a login flag of "0" when not logged
        // in; playName also takes the id.
        activity.requestUrl = UiHelper.buildRetUrl(activity, HomeActivity.liveChannelParam, "live", loginOrNot);
		HomeActivity.contentType = "live";
		HomeActivity.playName = HomeActivity.liveChannelParam;
		HomeActivity.playTitleText.setText(activity.currentTitle);
		new Thread(activity.contentLoader).start();
	}
}
