/*
 * Plays one video on the view's surface through a MediaPlayer that openVideo builds only when both
 * uri and surfaceHolder are present. Calls that arrive before preparation finishes are remembered:
 * start sets startWhenPrepared, seekTo sets seekWhenPrepared, and the prepared listener carries
 * them out. pause clears a pending start. isPrepared gates every query to the player, which
 * returns -1 or 0 while the player is unprepared. Callers' prepared and completion listeners are
 * wrapped, so the view records prepared state and video size before the caller hears of it.
 */
package cdv.nanan.mobilestation.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.MediaController;

import java.io.IOException;

/**
 * A video view on a SurfaceView: the MediaPlayer is opened once both the video address and the surface are
 * there, and it starts once prepared (or, as VideoSurfaceCallback does, once the surface has the video's size).
 */
public class MyVideoView extends SurfaceView implements MediaController.MediaPlayerControl {
	String logTag = "MyVideoView";
	Context context;
	MediaPlayer mediaPlayer;
	SurfaceHolder surfaceHolder;
	MediaController mediaController;
	MediaPlayer.OnErrorListener onErrorListener;
	int bufferPercentage;
	int seekWhenPrepared;
	int surfaceWidth;
	int surfaceHeight;
	int videoWidth;
	int videoHeight;
	boolean isPrepared;
	private Uri uri;
	private boolean startWhenPrepared;
	private MediaPlayer.OnPreparedListener onPreparedListener;
	private MediaPlayer.OnCompletionListener onCompletionListener;

	public MyVideoView(Context context) {
		this(context, null);
	}

	public MyVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		getHolder().addCallback(new VideoSurfaceCallback(this));
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public void setVideoPath(String path) {
		setVideoURI(Uri.parse(path));
	}

	/**
	 * A new source drops any start or seek queued for the old one before reopening; with no
	 * surface yet, openVideo returns at once and builds nothing.
	 */
	public void setVideoURI(Uri uri) {
		this.uri = uri;
		startWhenPrepared = false;
		seekWhenPrepared = 0;
		openVideo();
		requestLayout();
		invalidate();
	}

	void openVideo() {
		if (uri == null || surfaceHolder == null)
			return;
		// Any earlier player is reset and released first, so only one MediaPlayer is held at a
		// time and isPrepared starts false for the new one.
		releasePlayer();
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					isPrepared = true;
					videoWidth = mp.getVideoWidth();
					videoHeight = mp.getVideoHeight();
					if (onPreparedListener != null)
						onPreparedListener.onPrepared(mp);
					// A queued seek is applied before a queued start, so playback begins at that
					// point. Because 0 means nothing is pending, a seekTo(0) made before
					// preparation is never replayed.
					if (seekWhenPrepared != 0) {
						mp.seekTo(seekWhenPrepared);
						seekWhenPrepared = 0;
					}
					if (startWhenPrepared) {
						mp.start();
						startWhenPrepared = false;
					}
				}
			});
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					if (onCompletionListener != null)
						onCompletionListener.onCompletion(mp);
				}
			});
			mediaPlayer.setOnErrorListener(new VideoErrorListener(this));
			mediaPlayer.setOnBufferingUpdateListener(new VideoBufferingListener(this));
			// The buffer percentage is reset to 0 for the new source.
			bufferPercentage = 0;
			mediaPlayer.setDataSource(context, uri);
			mediaPlayer.setDisplay(surfaceHolder);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setScreenOnWhilePlaying(true);
			// prepareAsync returns at once; isPrepared turns true only in the prepared listener
			// above.
			mediaPlayer.prepareAsync();
		} catch (IOException | IllegalArgumentException | IllegalStateException e) {
			// If opening fails here, mediaPlayer stays set but unprepared, so start and seekTo
			// keep queuing instead of calling it.
			Log.w(logTag, "Unable to open content: " + uri, e);
		}
	}

	/** Stops and frees the player; the view can open another video afterwards. */
	public void releasePlayer() {
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		isPrepared = false;
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
		onPreparedListener = listener;
	}

	public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
		onCompletionListener = listener;
	}

	@Override
	public void start() {
		if (mediaPlayer != null && isPrepared)
			mediaPlayer.start();
		else
			startWhenPrepared = true;
	}

	@Override
	public void pause() {
		// Besides pausing a playing video, this cancels a start queued before preparation, so the
		// prepared listener will not begin playback.
		if (mediaPlayer != null && isPrepared && mediaPlayer.isPlaying())
			mediaPlayer.pause();
		startWhenPrepared = false;
	}

	@Override
	public int getDuration() {
		// -1 signals an unknown duration while no prepared player exists.
		return mediaPlayer != null && isPrepared ? mediaPlayer.getDuration() : -1;
	}

	@Override
	public int getCurrentPosition() {
		return mediaPlayer != null && isPrepared ? mediaPlayer.getCurrentPosition() : 0;
	}

	@Override
	public void seekTo(int msec) {
		if (mediaPlayer != null && isPrepared)
			mediaPlayer.seekTo(msec);
		else
			seekWhenPrepared = msec;
	}

	@Override
	public boolean isPlaying() {
		return mediaPlayer != null && isPrepared && mediaPlayer.isPlaying();
	}

	@Override
	public int getBufferPercentage() {
		// Reports the last stored percentage even before preparation, but 0 once the player has
		// been released.
		return mediaPlayer != null ? bufferPercentage : 0;
	}

	@Override
	public boolean canPause() {
		return true;
	}

	@Override
	public boolean canSeekBackward() {
		return true;
	}

	@Override
	public boolean canSeekForward() {
		return true;
	}

	@Override
	public int getAudioSessionId() {
		return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
	}
}
