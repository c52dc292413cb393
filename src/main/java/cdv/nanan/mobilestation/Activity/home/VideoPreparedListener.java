/*
 * Runs when playback is ready: marks isPrepared, keeps progressLayout hidden for live streams and
 * prerolls and shows it otherwise, hides the loading views, and registers a VideoSizeListener that
 * reads the duration.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.media.MediaPlayer;
import android.view.View;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	
	public void onPrepared(MediaPlayer mp) {
		HomeActivity.isPrepared = true;
		if ("live".equals(HomeActivity.playType)) {
			HomeActivity.progressLayout.setVisibility(View.GONE);
		} else if (HomeActivity.isPrerollPlaying) {
			HomeActivity.progressLayout.setVisibility(View.GONE);
		} else {
			HomeActivity.progressLayout.setVisibility(View.VISIBLE);
		}
		HomeActivity.loadingLayout.setVisibility(View.GONE);
		HomeActivity.loadingProgress.setVisibility(View.GONE);

		mp.setOnVideoSizeChangedListener(new VideoSizeListener(this));
	}
}
