/*
 * Shows a detail screen with text fields, an image, and back, play and download buttons. onCreate
 * binds every view and listener, then calls loadData last. loadData runs a VarietyLoadTask with
 * this activity as both arguments. updateButtons shows or hides both play and download together,
 * based on the url. Play passes the current playUrl and title text to VideoPlayerLauncher.
 */
package cdv.nanan.mobilestation.Activity.vod;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.play.VideoPlayerLauncher;
import cdv.nanan.mobilestation.tools.ApiClient;
import cdv.nanan.mobilestation.tools.StringUtils;

@SuppressLint("HandlerLeak")
public class VodVarietyActivity extends Activity implements View.OnClickListener {

	TextView titleView,directorView,performerView,timeView,typeView,episodeView;
	ImageView teleplayImage;
	private Button backButton,playButton,downloadButton;
	private ApiClient helper = new ApiClient();
	/**
	 * Starts as an empty string, so a play tap before any url is set passes "" to the player.
	 */
	String playUrl = "";
	private Dialog progressDialog;
	Handler handler = new VarietyHandler(this);

	void showProgressDialog() {
		progressDialog = new Dialog(this, R.style.MyDialog);
		progressDialog.setContentView(R.layout.view_dialog_progressbar);
		if (progressDialog != null) {
			progressDialog.show();
		}
	}
	
	void updateButtons(String url){
		// When the url is reported empty, both buttons are set to GONE and take no space.
		if(StringUtils.isEmpty(url)){
			downloadButton.setVisibility(View.GONE);
			playButton.setVisibility(View.GONE);
		}else{
			downloadButton.setVisibility(View.VISIBLE);
			playButton.setVisibility(View.VISIBLE);
		}
	}

	void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
	
	private void loadData() {
		new VarietyLoadTask(this,this).execute("");		
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		// playUrl is read at tap time, so it uses whatever value was set last.
		case R.id.btn_tv_play:
			new VideoPlayerLauncher(this, playUrl,
					titleView.getText().toString());
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 取消标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// setContentView runs after requestWindowFeature, because Android requires window features
		// to be requested before content is added.
		setContentView(R.layout.tvguide_variety_include_analysis);
		titleView = (TextView) findViewById(R.id.tv_title);
		directorView = (TextView) findViewById(R.id.tv_director);
		performerView = (TextView) findViewById(R.id.tv_performer);
		timeView = (TextView) findViewById(R.id.tv_time);
		typeView = (TextView) findViewById(R.id.tv_type);
		episodeView = (TextView) findViewById(R.id.episodeCon);
		teleplayImage = (ImageView) findViewById(R.id.image_teleplay);
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		playButton = (Button) findViewById(R.id.btn_tv_play);
		playButton.setOnClickListener(this);
		downloadButton = (Button) findViewById(R.id.btn_tv_download);
		downloadButton.setOnClickListener(this);
		// Called after all view fields are assigned, so the load sees bound views.
		loadData();
	}

}
