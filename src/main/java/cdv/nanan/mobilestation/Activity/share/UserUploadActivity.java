/*
 * Lists all users' uploads; ShareActivity embeds it as its first tab. onCreate shows a progress
 * indicator and starts UserUploadLoader on a background thread. uiHandler, created with the
 * activity, brings the result back to the UI thread. Item clicks only show the row position in a
 * toast.
 */
package cdv.nanan.mobilestation.Activity.share;

import cdv.nanan.mobilestation.data.MediaItem;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.ApiClient;
import cdv.nanan.mobilestation.tools.UiHelper;
import cdv.nanan.mobilestation.tools.ValueHolder;

import java.util.ArrayList;

public class UserUploadActivity extends Activity implements AdapterView.OnItemClickListener {

	ListView listView;

	ApiClient apiClient = new ApiClient();
	ValueHolder apiResult = new ValueHolder();
	ArrayList<MediaItem> items = new ArrayList<MediaItem>();
	Runnable loadRunnable = new UserUploadLoader(this);
	Handler uiHandler = new UserUploadHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_page);
		// The indicator is shown before the load starts, so the handler has one to dismiss when
		// the result arrives.
		UiHelper.showProgress(this);//此页面默认启动等待圈
        setTheme(android.R.style.Theme_Translucent_NoTitleBar);
		listView = (ListView) this.findViewById(R.id.share_page_list);
		new Thread(loadRunnable).start();
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		
		// Item clicks only report the position, for example "位置2" for the third row.
		UiHelper.showToast(this, "位置"+position);
	}
	
	
}
