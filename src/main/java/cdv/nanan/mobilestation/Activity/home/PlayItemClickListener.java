/*
 * Plays an item tapped in the gallery that HomeHandler's message 3 fills. It sizes and shows the
 * player, switches the board background, splits the item's title into title and subtitle, and
 * starts the content loader thread with a live request URL built from the item's id.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.PrefsHelper;
import cdv.nanan.mobilestation.tools.UiHelper;

class PlayItemClickListener implements OnItemClickListener {
	final HomeHandler handler;

	PlayItemClickListener(final HomeHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		final FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams) HomeActivity.playerLayout
				.getLayoutParams();
		// The height is 48/128 of the screen width, multiplied first so integer division loses
		// little: a width of 1080 gives 51840 / 128 = 405.
		layoutParams.height = HomeActivity.screenWidth * 48 / 128;
		HomeActivity.playerLayout.setLayoutParams(layoutParams);
		HomeActivity.playerLayout.setVisibility(View.VISIBLE);
		handler.activity.boardView.setBackgroundResource(R.drawable.board_play);
		String title = handler.activity.programList.get(0).getPrograms()
				.get(position).getTitle();
		// Only a title of exactly two '+'-separated parts updates the text views.
		String[] titleParts = title.split("\\+");
		if (titleParts.length == 2) {
			handler.activity.titleText.setText(titleParts[0]);
			handler.activity.subtitleText.setText(titleParts[1]);
		}
		String virtualTVUrl = handler.activity.programList.get(0).getPrograms()
				.get(position).getId();
		String retUrl;
		String returnV = PrefsHelper.getPref(handler.activity, "CDV_loginxml",
                "CDV_ORLOGIN");
        String loginOrNot = (!AppConfig.isLoggedIn) ? "0" : returnV;
		// The item's id is sent with type "live", and the login flag is "0" when not logged in.
		retUrl = UiHelper.buildRetUrl(handler.activity, virtualTVUrl, "live", loginOrNot);
		handler.activity.requestUrl = retUrl;
		HomeActivity.contentType = "live";
		new Thread(handler.activity.contentLoader).start();
	}

}
