/*
 * Lets a logged-in user reorder items in an XListView and save the order. onCreate reads the uid,
 * sets sortUrl only while logged in and starts sortTask. Pull-to-refresh resets paging. Load-more
 * asks for a bigger page only when the last page came back full. Save joins the first eight item
 * ids into params and runs saveTask. Each exit path sets HomeActivity.needRefresh.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.b.ReorderItem;
import cdv.nanan.mobilestation.tools.ApiClient;
import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.DataHelper;
import cdv.nanan.mobilestation.tools.UiHelper;
import cdv.nanan.mobilestation.tools.ValueHolder;
import cdv.nanan.mobilestation.widget.OnListLoadListener;
import cdv.nanan.mobilestation.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReorderActivity extends Activity implements OnClickListener,
		OnListLoadListener {
	private Button backButton;
	private Button saveButton;
	ListView searchListView;
	ValueHolder serverApi = new ValueHolder();
	ApiClient httpClient = new ApiClient();
	ArrayList<ReorderItem> items = new ArrayList<ReorderItem>();
	ArrayList<ReorderItem> selectedItems = new ArrayList<ReorderItem>();
	String uid;
	/**
	 * Shared with the loader tasks built from this activity.
	 */
	boolean loading = false;

	DataHelper dataStore = new DataHelper();

	Map params = new HashMap();
	Runnable saveTask = new ReorderLoader(this);

	protected void onDestroy() {
		super.onDestroy();
		// Set here as well as on the back key and back button, so the flag is raised however the
		// screen closes.
		HomeActivity.needRefresh = true;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Reacts only to ACTION_DOWN of the back key and still passes the event on to super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			HomeActivity.needRefresh = true;
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Ends both the refresh and the load-more indicator and stamps the refresh time label.
	 */
	final void refreshList() {
		this.listView.stopRefresh();
		this.listView.stopLoadMore();

		this.listView.setRefreshTime("刚刚");
	}

	Map extras = new HashMap();
	XListView listView;

	String listUrl = "http://nac.example:8083/cms/index.php?r=NanAnMobile/pxSearch";
	Runnable loadTask = new ReorderSearchLoader(this);
	String sortUrl;
	String searchReply;
	String sortReply;
	Runnable sortTask = new ReorderLoadTask(this);
	Handler handler = new ReorderHandler(this);

	private int offset = 0;
	private int pageSize = 10;
	int page = 1;

	public String getPref(String name, String key) {
		// Mode 0 is MODE_PRIVATE; a missing key gives "".
		return getSharedPreferences(name, 0).getString(key, "");
	}

	public void onRefresh() {
		this.offset = 0;
		// A refresh asks for 20 rows at once, while load-more asks for 10 times the page number.
		this.pageSize = 10 * 2;
		this.page = 1;
		new Thread(this.sortTask).start();
	}

	public void onLoadMore() {
		// A full page means more may follow: with page 1 and 10 items, page becomes 2 and pageSize
		// 20. With 7 items a toast says there is no more and the indicators stop.
		if (this.items.size() == this.page * 10) {
			this.page += 1;
			this.pageSize = (10 * this.page);
			new Thread(this.sortTask).start();
		} else {
			UiHelper.showToast(this, "已经没有内容了");
			refreshList();
		}
	}

	boolean saving = false;

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.recoil_btn_back:
			// While saving is set, back swaps the search list out for the main list instead of
			// leaving.
			if (saving) {
				searchListView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				saving = false;
			}else{
				HomeActivity.needRefresh = true;
			   finish();
			}
			break;

		case R.id.recoil_btn_save:
			if (!saving) {
				String sort = "";
				// Joins ids with "|", capped at eight: ids A, B, C give "A|B|C", an empty list
				// gives "", and a ninth item is left out.
				for (int i = 0; i < 8; i++) {
					if (i < items.size())
						if (i == 0)
							sort = sort
									+ items.get(i).getId();
						else {
							sort = sort + "|"
									+ items.get(i).getId();
						}
				}
				// params is the map saveTask reads, and uid is "" when no login was stored.
				this.params.put("uid", this.uid);
				this.params.put("sort", sort);
				new Thread(this.saveTask).start();
			}
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reorder_activity);
		this.backButton = ((Button) findViewById(R.id.recoil_btn_back));
		this.listView = ((XListView) findViewById(R.id.recoil_listView1));
		this. searchListView = ((ListView) findViewById(R.id.recoil_listView_search));
		this.saveButton = ((Button) findViewById(R.id.recoil_btn_save));

		          this.backButton.setOnClickListener(this);
		          this.saveButton.setOnClickListener(this);
	   	
		 this.listView.setPullLoadEnable(true);
		 this.listView.setXListViewListener(this);
		 
		 this.uid = getPref("CDV_loginxml", "CDV_ORLOGIN");
		// When logged out, sortUrl stays null while sortTask still starts.
		if (AppConfig.isLoggedIn)
			this.sortUrl = "http://nac.example:8083/cms/index.php?r=NanAnMobile/sort";
		new Thread(this.sortTask).start();
	}
}
