/*
 * Handles a tap on the ad gallery. The tapped position is mapped to an ad, and that ad's title,
 * type and id are copied into HomeActivity's shared play fields. A "specials" ad opens a detail
 * page. Any other ad sets the content type and starts the content loader thread with a freshly
 * built request URL.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.PrefsHelper;
import cdv.nanan.mobilestation.tools.UiHelper;

class CategoryItemClickListener implements OnItemClickListener {
	final HomeHandler handler;

	CategoryItemClickListener(final HomeHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		final HomeActivity activity = handler.activity;

		// 点击事件实现
		final int index = position % activity.adList.size();
		// The index above wraps the gallery position on the ad count: with 4 ads, position 9 gives
		// index 1. virtualTVUrl holds that ad's type string, which picks the branch below, and
		// weburl holds its id.
		final String virtualTVUrl = activity.adList.get(index)
				.getType();

		final String weburl = activity.adList.get(index)
				.getId();

		activity.currentTitle = activity.adList.get(index).getTitle();

		Log.v("Type", virtualTVUrl);
		// The title bar text changes only for "vod" with a non-empty title, though playTitle is
		// set in every case.
		if (virtualTVUrl.equals("vod") && !activity.currentTitle.equals("")) {
			HomeActivity.playTitleText.setText(activity.currentTitle);
		}
		HomeActivity.playTitle = activity.currentTitle;
		HomeActivity.playType = virtualTVUrl;

		HomeActivity.playName = weburl;

		// "specials" opens a detail page from catalogList's first entry at the same index and skips the
		// content fetch. That list must line up with adList; the article reader walks it too.
		HomeActivity.catalogList = HomeActivity.asCatalog(activity.adList);
		if (virtualTVUrl.equals("specials")) {
			final VideoLauncher launcher = new VideoLauncher(activity);
			final String closurlString = HomeActivity.catalogList
					.get(0).getItems().get(index).getFlag();
			launcher.launchDetail(closurlString, weburl, virtualTVUrl);
		} else {
		    if (virtualTVUrl.equals("live")) {
				HomeActivity.resetPlayer();
				HomeActivity.contentType = "live";
			} else if (virtualTVUrl.equals("vod")) {
				HomeActivity.resetPlayer();
				HomeActivity.contentType = "vod";
			} else if (virtualTVUrl.equals("mp3")) {
				HomeActivity.resetPlayer();
				HomeActivity.contentType = "mp3";
			} else {
				// Any other type is treated as an article, and the player is not reset.
				HomeActivity.contentType = "article";
			}
		    String returnV = PrefsHelper.getPref(activity, "CDV_loginxml",
                    "CDV_ORLOGIN");
		    // The login flag is "0" when not logged in, and the stored preference value otherwise.
		    String loginOrNot = (!AppConfig.isLoggedIn) ? "0" : returnV;
		    HomeActivity.fromAdClick = true;
			// HomeHandler's message 10 passes selectedAdIndex to ContentRouter, so it must be set
			// before the loader thread starts.
			activity.selectedAdIndex = index;
			activity.requestUrl = UiHelper.buildRetUrl(activity, weburl, virtualTVUrl, loginOrNot);

			new Thread(activity.contentLoader).start();
		}

	}

}
