/*
 * On each size change, reads the video length into the shared player state and resets the position
 * to 0. It also shows the pause icon, sizes seekBar and the total-time label, and starts a
 * progress poll thread if none is running.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.media.MediaPlayer;
import android.util.Log;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.TimeFormatter;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
	final VideoPreparedListener preparedListener;

	VideoSizeListener(VideoPreparedListener listener) {
		preparedListener = listener;
	}

	public void onVideoSizeChanged(MediaPlayer mediaplayer, int i, int j) {
		HomeActivity.totalDuration = HomeActivity.videoView.getDuration();
		HomeActivity.currentPosition = 0;
		HomeActivity.isPlaying = true;
		Log.v("totleTime", HomeActivity.totalDuration + "");
		HomeActivity.playPauseButton.setBackgroundResource(R.drawable.newpause);
		HomeActivity.seekBar.setMax(HomeActivity.totalDuration);
		HomeActivity.totalTimeText
				.setText((new TimeFormatter(HomeActivity.totalDuration))
						.formatDuration());
		// The video has its length now, so the progress poll can run.
		if (HomeActivity.progressPoll == null || !HomeActivity.progressPoll.isAlive()) {
			// A new poll is created only if none exists or the last one has ended, so a later size
			// change does not start another while one is alive.
			HomeActivity.progressPoll = new Thread(new ProgressPollTask());
			HomeActivity.progressPoll.start();
		}
	}
}
