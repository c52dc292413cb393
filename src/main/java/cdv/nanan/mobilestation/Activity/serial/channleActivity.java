/*
 * Lists the videos of one channel in a grid. onCreate reads the "CID" and "Name" extras, shows the
 * name as the title, creates ChannelAdapter and calls loadVideos. loadVideos runs a VideoListTask
 * against the pindaolist path with a ChannelLoadCallback. ChannelAdapter reads videoItems and
 * thumbCache from this activity.
 */
package cdv.nanan.mobilestation.Activity.serial;

import cdv.nanan.mobilestation.c.SeriesVideo;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.c.VideoListTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class channleActivity extends Activity implements
		View.OnClickListener {

	private Button finishButton;
	private ProgressBar moreProgress;

	ChannelAdapter channelAdapter;
	List<SeriesVideo> videoItems = new ArrayList<SeriesVideo>();
	
	private String channelId;
	private String pindaolistPath = "/cms/index.php?r=NanAnMobile/pindaolist";
	private String pindaoPath = "/cms/index.php?r=NanAnMobile/pindao";
	GridView channelGrid;
	private List channelItems = new ArrayList();
	/**
	 * Thumbnails keyed by grid position, filled by GalleryImageLoadTask and read by
	 * ChannelAdapter.
	 */
	HashMap thumbCache = new HashMap();
	private void loadVideos() {
		Map params = new HashMap();
		// Only the channel id has a value; start, length and pv are sent as empty strings.
		params.put("catid", this.channelId);
		params.put("start", "");
		params.put("length", "");
		params.put("pv", "");
		VideoListTask task = new VideoListTask(this, "http://portal.example:8083" + this.pindaolistPath, params, new ChannelLoadCallback(this));
		task.execute(new Void[0]);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_channle_finish:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.channel_main);
		Intent intent = getIntent();
		this.channelId = intent.getStringExtra("CID");
		String titleString = intent.getStringExtra("Name");
		((TextView)findViewById(R.id.title_textView)).setText(titleString);
		this.finishButton = ((Button) findViewById(R.id.btn_channle_finish));
		this.channelGrid = ((GridView) findViewById(R.id.channel_videos));
		this.moreProgress = ((ProgressBar) findViewById(R.id.cbm_more_progress));
		this.finishButton.setOnClickListener(this);
		this.channelAdapter = new ChannelAdapter(this);
		// Loading starts last, once the views and the adapter exist.
		loadVideos();
	}
}
