/*
 * When a preroll finishes, clears isPrerollPlaying and starts, in the shared videoView, the path
 * given at construction. A completion with the flag unset does nothing.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.media.MediaPlayer;

/**
 * 播放结束时处理重播要素
 */
class ReplayOnCompletionListener implements MediaPlayer.OnCompletionListener {

	private final String videoPath;
	
	ReplayOnCompletionListener(String videoPath) {
		this.videoPath = videoPath;
	}

	public void onCompletion(MediaPlayer mp) {
		if (HomeActivity.isPrerollPlaying) {
			HomeActivity.isPrerollPlaying = false;
			HomeActivity.videoView.setVideoPath(videoPath);
			HomeActivity.videoView.start();
		}
	}
	
}
