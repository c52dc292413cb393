/*
 * Landscape video player screen that plays an optional pre-roll ad from adPath and then the main
 * video, with an auto-hiding control panel, seek bar, and download, share and praise actions.
 * Playback parameters arrive as intent extras, and many are kept in static fields that the
 * runnables and handlers in this package read directly. Background work runs on plain threads for
 * the ad image, the praise count, the download details and the progress ticks. Results return to
 * the UI through the Handler fields declared at the end, keyed by small integer message codes.
 * onCreate must run before any of them, because the views they touch are looked up there.
 */
package cdv.nanan.mobilestation.play;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.Activity.share.WeChatShare;
import cdv.nanan.mobilestation.tools.ApiClient;
import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.TimeFormatter;
import cdv.nanan.mobilestation.tools.UiHelper;
import cdv.nanan.mobilestation.tools.ValueHolder;
import cdv.nanan.mobilestation.videodown.FileDownloader;
import cdv.nanan.mobilestation.widget.MyVideoView;

import java.io.File;
import java.util.Timer;

/**
 * Implements the media player listeners itself, so playVideo can register this activity for the ad
 * and for the main video alike.
 */
public class NewVideoPlayerActivity extends Activity implements
		OnCompletionListener, OnPreparedListener, OnVideoSizeChangedListener,
		android.view.View.OnClickListener, OnSeekBarChangeListener {
	/**
	 * 播放地址
	 */
	static String videoPath;
	/**
	 * 当前播放位置
	 */
	static int playPosition = 0;
	/**
	 * 是否正在播放
	 */
	private static boolean playing = false;
	private static int durationMs;
	private static String title;
	static String shareUrl;
	/**
	 * 视频播放控制View组
	 */
	View controlLayout;
	MyVideoView videoView;
	private LinearLayout downLayout;
	private LinearLayout praiseLayout;
	public static LinearLayout shareLayout;
	/**
	 * 控制面板 播放按钮
	 */
	private Button playButton;
	/**
	 * 控制面板 返回按钮
	 */
	private Button backButton;
	/**
	 * 广告显示Layout
	 */
	private RelativeLayout adLayout;
	/**
	 * 视频类型与id
	 */
	public static String videoType = "";
	public static String videoId = "";
	static TextView titleView;
	private Timer timer;

	TextView currentTimeView;
	private TextView maxTimeView;

    /**
     * Server-reported size of the downloadable file, set by DownloadRunnable and compared there
     * with the cached file's length; 0 until first set.
     */
    int contentLength;
    SeekBar seekBar;
    /**
     * Base name of the cached .mp4 under cacheDir; onCreate replaces this default with the intent
     * title.
     */
    public static String cacheName = "123";
	private boolean autoHide = true;
	public static boolean isAd = false;
	private static boolean pendingAdPlay = false;
	ImageView adImage;
	View progressDialog;
	boolean destroyed;
	private Button closeButton;
	ProgressTickRunnable progressThread;

	private RelativeLayout titleLeftLayout;
	private View seekbarView;
	private boolean paused = false;
	/**
	 * Static, so one instance is shared by every activity instance; playVideo starts it on a new
	 * thread.
	 */
	static Runnable adRunnable = new PlayHistoryRecorder();
	static String adPath;
	public String playUrl;
	static String picUrl;
	public String praiseCountText;
	FileDownloader downloader = null;
	/**
	 * Shared by PlayUrlLoader, PraiseCountLoader and PraiseRunnable, which each overwrite it from
	 * their own threads and then read ok and value from it.
	 */
	ValueHolder loadResult = new ValueHolder();
	ApiClient apiClient = new ApiClient();
	File storageDir = Environment.getExternalStorageDirectory();
	/**
	 * Ends with a separator, so DownloadRunnable appends cacheName directly.
	 */
	String cacheDir = storageDir.getPath() + "/cdv/";
    String downloadUrl;
    /**
     * Built with the default cacheName; DownloadRunnable recomputes it after onCreate has stored
     * the title.
     */
    String cacheFilePath = cacheDir + cacheName + ".mp4";
	/**
	 * Written by the AdImageLoader thread; togglePause shows adLayout on pause only once this is
	 * non-null.
	 */
	Bitmap adBitmap = null;
	/**
	 * Whether this video counts as praised on this device; set by PraiseHandler and read by
	 * onClick and PraiseRunnable.
	 */
	public boolean praised;
	public static ImageView praiseImage;
	public static TextView praiseCount;
	private WeChatShare shareHelper = new WeChatShare(NewVideoPlayerActivity.this);
	/**
	 * Set only by togglePause; MainHandler reads it to keep the controls on screen while the user
	 * has paused.
	 */
	boolean userPaused = false;
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 让屏幕高亮
		setContentView(R.layout.new_surface_view);
		progressDialog = findViewById(R.id.play_progressDialog);
		currentTimeView = (TextView) findViewById(R.id.currentTime);
		maxTimeView = (TextView) findViewById(R.id.maxTime);
		seekbarView = findViewById(R.id.seekbar_view);
		seekBar = (SeekBar) findViewById(R.id.player_seekbar);
		seekBar.setOnSeekBarChangeListener(this);
		videoView = (MyVideoView) findViewById(R.id.surfaceView1);
		titleView = (TextView) findViewById(R.id.titleView);

		controlLayout = findViewById(R.id.playControl);
		playButton = (Button) findViewById(R.id.button_play);
		playButton.setOnClickListener(this);
		backButton = (Button) findViewById(R.id.button_back);
		backButton.setOnClickListener(this);
		adImage = (ImageView) findViewById(R.id.adimage);
		closeButton = (Button) findViewById(R.id.closebtn);
		closeButton.setOnClickListener(this);
		adLayout = (RelativeLayout) findViewById(R.id.adv_relative);
		adLayout.setVisibility(View.GONE);

		downLayout = (LinearLayout) findViewById(R.id.play_controller_down);
		shareLayout = (LinearLayout) findViewById(R.id.play_controller_share);
		praiseLayout = (LinearLayout) findViewById(R.id.play_controller_vodpraise);
		praiseImage = (ImageView) findViewById(R.id.play_controller_vodpraise_img);
		praiseCount = (TextView) findViewById(R.id.txt_praisecount);
		titleLeftLayout = (RelativeLayout) findViewById(R.id.play_title_left);
		downLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		praiseLayout.setOnClickListener(this);
		
		// Any touch on the video toggles the control panel.
		videoView.setOnTouchListener(new TouchToggleListener(this));
		


		ControlHideTask hideTask = new ControlHideTask(this);

		timer = new Timer(true);
		// Daemon timer: the first hide attempt comes after 3 s, then one every 5 s, regardless of
		// when the panel was last shown.
		timer.schedule(hideTask, 3000, 5000);

		Intent intent = getIntent();
		if (intent != null) {
			videoPath = intent.getStringExtra("path");
			adPath = intent.getStringExtra("adpath");
			picUrl = intent.getStringExtra("apic");
			title = intent.getStringExtra("title");
			shareUrl = intent.getStringExtra("shareurl");
			// Turns a missing extra into an empty string, so the share button can call string
			// methods on it.
			if ((shareUrl == null) || (shareUrl.equals(""))) {
				shareUrl = "";
			}
			// The title doubles as the cache file name for downloads.
			cacheName=title;
			videoId = intent.getStringExtra("id");
			videoType = intent.getStringExtra("type");
		}

        // The count loads in parallel with the rest of setup and reaches the screen through
        // praiseHandler, so the praise views must already be looked up above.
        new Thread(praiseCountLoader).start();

		// Skips the ad image fetch when there is no apic extra or it equals the server prefix
		// followed by the text null.
		if (picUrl != null
				&& !picUrl.equals("http://media-api.example:8083" + null)) {
			AdImageLoader adImageLoader = new AdImageLoader(
					NewVideoPlayerActivity.this);
			adImageLoader.start();
		}

		// Falls back to a fixed file on external storage when no path extra is given; a data URI
		// on the intent overrides a non-empty path.
		if (TextUtils.isEmpty(videoPath)) {
			videoPath = Environment.getExternalStorageDirectory()
					+ "/video/sss.mp4";
		} else {
			if (intent.getData() != null) {
				Uri data = intent.getData();
				videoPath = data.toString();
			}
		}

		titleView.setText(title);
		pendingAdPlay = true;
		playVideo();
	}

	@Override
	protected void onDestroy() {
        // The player is released first; then the timer is cancelled so no further hide messages
        // are posted, and the downloader is asked to stop.
        if (videoView != null)
			videoView.releasePlayer();
        destroyed=true;
		timer.cancel();
		if (downloader != null) {
			downloader.stopDownload();
			downloader = null;
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		default:
			break;
		case R.id.closebtn:
			adLayout.setVisibility(View.GONE);
			break;
		case R.id.button_back:
			if (videoView != null)
				videoView.releasePlayer();
			finish();
			break;
		case R.id.button_play:
			Log.v("lll", ""+videoView.isPlaying());
			// Not playing covers both a user pause and a stopped or finished video: only a user
			// pause resumes, and any other case restarts playback from the stored paths.
			if(!videoView.isPlaying()){
				if(paused){
					togglePause();
				}else{
					playVideo();
				}
			}else{
				togglePause();
			}
			break;
		case R.id.play_controller_down:
			// Only items with both a type and an id can be downloaded; the detail lookup runs off
			// the main thread and answers through uiHandler codes 4 to 6.
			if (videoType != null && videoId != null) {
				if (videoType.equals("") || videoId.equals("")) {
					UiHelper.showToast(this,
							"只能下载点播视频");
				} else {
					new Thread(detailLoader).start();
				}
			} else {
				UiHelper.showToast(this,
						"只能下载点播视频");
			}
			break;
		case R.id.play_controller_share:
			if (shareUrl.equals("") || shareUrl == null) {
				if (shareUrl.endsWith(".apk")) {
					shareHelper.shareWebPage(shareUrl, getString(R.string.app_name), getString(R.string.app_name));
				} else {
					Toast.makeText(NewVideoPlayerActivity.this, "该视频不能分享",
							2000).show();
				}
			} else {
				// URLs ending in .apk are shared as a web page with the app name; anything else is
				// shared as a video with the title.
				if (shareUrl.endsWith(".apk")) {
					shareHelper.shareWebPage(shareUrl, getString(R.string.app_name), getString(R.string.app_name));
				} else {
					Log.v("shareurl", shareUrl);
					shareHelper.shareVideo(shareUrl, title);
				}
			}
			break;
		case R.id.play_controller_vodpraise:
			// The pressed icon is shown at once; PraiseRunnable then decides whether a praise is
			// sent and reports back with code 7.
			if (!praised) {
				praiseImage
						.setBackgroundResource(R.drawable.clicksupport_btn_selector_press);
			}
			new Thread(praiseRunnable).start();
			break;
		}
	}

	Runnable praiseRunnable = new PraiseRunnable(this);

	Runnable praiseCountLoader = new PraiseCountLoader(this);

	public void showDialog(String message) {
		AlertDialog dlg = new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert).setTitle("提示")
				.setMessage(message)
                .setNegativeButton("确定",
                        new DismissListener(this)).create();
		dlg.show();
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		Log.v("TAg", "onCompletion");
		// When the ad finishes, adPath becomes empty, so the next playVideo takes the main-video
		// branch with the title bar shown; finishing the main video does nothing here.
		if (isAd) {
			adPath = "";
			isAd = false;
			playVideo();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
	}

	/**
	 * 视频及广告播放
	 */
	private void playVideo() {
		// Three cases by adPath: null plays videoPath as a path with the title bar hidden, empty
		// plays it as a URI, and anything else plays the ad from the CDN first and sets isAd so
		// onCompletion can switch over.
		try {
			Log.v("path", videoPath);
			// Download and praise are hidden for live streams and when the type is unknown.
			if (videoType != null && !videoType.equals("live")) {
				downLayout.setVisibility(View.VISIBLE);
				praiseLayout.setVisibility(View.VISIBLE);
			} else {
				downLayout.setVisibility(View.GONE);
				praiseLayout.setVisibility(View.GONE);
			}
			if (adPath == null) {
				isAd = false;
				titleLeftLayout.setVisibility(View.GONE);
				videoView.setVideoPath(videoPath);
			} else if (adPath.equals("")) {
				isAd = false;
				titleLeftLayout.setVisibility(View.VISIBLE);
				videoView.setVideoURI(Uri.parse(videoPath));
			} else {
				isAd = true;
				titleLeftLayout.setVisibility(View.VISIBLE);
				videoView.setVideoURI(Uri
						.parse("http://video-cdn.example" + adPath));
			}
			videoView.setOnCompletionListener(this);

			videoView.setOnPreparedListener(this);

			videoView.start();
			// The ad thread needs AppConfig.skipAd clear, the first call of this launch and a known
			// type. The flag is reset just below, so it suppresses the ad once.
			if (!AppConfig.skipAd && pendingAdPlay && videoType != null) {
				new Thread(adRunnable).start();
			}
			pendingAdPlay = false;
			AppConfig.skipAd = false;
			// A new progress runnable is started on every call, including the switch from the ad
			// to the main video.
			progressThread = new ProgressTickRunnable(
					NewVideoPlayerActivity.this);
			new Thread(progressThread).start();

		} catch (Exception e) {
			// Any failure during setup hides the loading view and shows a toast instead of
			// propagating.
			Log.v("en", e.toString());
			progressDialog.setVisibility(View.GONE);
			Toast.makeText(getBaseContext(), "亲，视频出错了！", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * 根据视频状态 调整相应播放按钮图片，进度条信息
	 */
	private void togglePause() {
		Log.i("通知", "pause");
		// Flips between pause and resume; both branches leave the control panel visible, and the
		// ad overlay appears on pause only once an ad bitmap has loaded.
		if (!this.paused) {
			this.videoView.pause();
			this.paused = true;
			NewVideoPlayerActivity.playing=false;
			userPaused = true;
			this.playButton.setBackgroundResource(R.drawable.newplay);
			this.progressDialog.setVisibility(View.GONE);
			if (adBitmap != null) {
				this.adLayout.setVisibility(View.VISIBLE);
			}
			this.controlLayout.setVisibility(View.VISIBLE);
		} else {
			this.videoView.start();
			this.paused = false;
			userPaused=false;
			NewVideoPlayerActivity.playing=true;
			this.playButton.setBackgroundResource(R.drawable.newpause);
			if (adImage != null) {
				this.adLayout.setVisibility(View.GONE);
			}
			this.controlLayout.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 视频准备事件
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {
		Log.v("TAg", "onPrepared");
		// The seek bar is hidden while the ad plays and shown for the main video.
		if (isAd) {
			this.seekbarView.setVisibility(View.GONE);
		} else
			this.seekbarView.setVisibility(View.VISIBLE);
		// Registered here because it needs the prepared MediaPlayer; each size change then runs
		// setupPlayback.
		mp.setOnVideoSizeChangedListener(NewVideoPlayerActivity.this);
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
		// Seeks only when the thumb is released; progress is in milliseconds because setupPlayback
		// sets the bar's max to the duration.
		videoView.seekTo(bar.getProgress());
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer player, int width, int height) {
		Log.v("TAg", "onVideoSizeChanged");
		setupPlayback();
	}

    /**
     * 根据video大小设置播放器相关数据
     */
    private void setupPlayback() {
        // Runs on every size change, so playPosition is reset to 0 and the bar max and duration
        // label are refreshed each time.
        durationMs = videoView.getDuration();
        playPosition = 0;
        NewVideoPlayerActivity.playing=true;
        playButton.setBackgroundResource(R.drawable.newpause);
        progressDialog.setVisibility(View.GONE);
        seekBar.setMax(videoView.getDuration());
        maxTimeView.setText(new TimeFormatter(videoView.getDuration())
                .formatDuration());
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Releases the player but still returns the default result, so back finishes the activity
		// as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK && videoView != null) {
			videoView.releasePlayer();
		}
		return super.onKeyDown(keyCode, event);
	}

	void updateSeekBar(long position) {

		if (videoView.isPlaying()) {
			long duration = videoView.getDuration();

			int seekBarMax = seekBar.getMax();
			if (duration > 0) {
				// Scales the position to the bar's range, e.g. max 60000, position 15000 and
				// duration 60000 give 15000, while a max of 100 would give 25; the product is
				// computed as a long, and nothing changes when paused or when the duration is 0.
				seekBar.setProgress((int) (seekBarMax * position / duration));
			}
		}
	}

	/**
	 * Handlers bind to the looper of the thread that constructs the activity, the main thread, so
	 * every handleMessage runs there.
	 */
	final Handler uiHandler = new MainHandler(this);

    Runnable detailLoader = new PlayUrlLoader(this);
	Runnable progressPoller = new ProgressPoller(this);

	Runnable downloadRunnable = new DownloadRunnable(this);

    /**
     * Receives codes 2, 5 and 6 from DownloadRunnable.
     */
    Handler downloadHandler = new DownloadStatusHandler(this);

    Handler imageHandler = new CoverImageHandler(this);

	Handler praiseHandler = new PraiseHandler(this);
}
