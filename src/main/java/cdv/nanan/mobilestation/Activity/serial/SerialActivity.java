/*
 * Shows a channel screen: onCreate inflates serial_main, wires the finish button, creates the
 * adapter and then calls loadChannels. loadChannels joins the server host with channelPath and
 * runs a CategoryListTask with an empty parameter map and a SerialLoadCallback tied to this
 * activity.
 */
package cdv.nanan.mobilestation.Activity.serial;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.c.CategoryListTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SerialActivity extends Activity implements View.OnClickListener {
	private Button finishButton;
	
	private String channelPath =  "/cms/index.php?r=NanAnMobile/pindao";
	private ProgressBar progressBar;
	private String channelListPath =  "/cms/index.php?r=NanAnMobile/pindaolist";
	GridView videoGrid;
   List channels = new ArrayList();
	private List<HashMap> channelItems = new ArrayList<HashMap>();
	HashMap params = new HashMap();
	SerialAdapter adapter;
	/**
	 * The request carries no parameters; the URL alone picks the endpoint.
	 */
	private void  loadChannels(){
		HashMap requestParams = new HashMap();
		String channelsUrl = "http://videoportal.example:8083"+channelPath;
		new CategoryListTask(this, channelsUrl, requestParams, new SerialLoadCallback(this)).execute();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.serial_main);
		finishButton = (Button)findViewById(R.id.btn_serial_finish);
		videoGrid = (GridView)findViewById(R.id.videos);
		progressBar = (ProgressBar)findViewById(R.id.cbm_more_progress);
		finishButton.setOnClickListener(this);
		
		adapter = new SerialAdapter(this);
	
		loadChannels();
		
		
	}

	@Override
	public void onClick(View v) {
		// Only the finish button is handled; any other id falls through with no effect.
		switch(v.getId()){
		case R.id.btn_serial_finish:
			finish();
			break;
		
		}
		
		
	}
	
	
	

}
