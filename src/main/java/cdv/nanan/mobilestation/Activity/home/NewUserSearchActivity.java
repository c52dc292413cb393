/*
 * Searches by keyword and opens a chosen result. Tapping the search button reads the text field
 * and rejects an empty keyword with an alert. Otherwise it resets paging to start 0, size 15, sets
 * loading and runs searchTask on a new thread. onItemClick reads the entry at the tapped position
 * from the static results list and records its type and id in static fields. It then builds
 * itemUrl from them and the saved login token and runs itemTask. Header and footer pulls each post
 * a runnable to the refresh view one second later. The loaders and handler are all built with this
 * activity and work through its fields.
 */
package cdv.nanan.mobilestation.Activity.home;

import cdv.nanan.mobilestation.data.VideoPage;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.data.VideoEntry;
import cdv.nanan.mobilestation.tools.ApiClient;
import cdv.nanan.mobilestation.tools.DataHelper;
import cdv.nanan.mobilestation.tools.ImageLoaderHolder;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import cdv.nanan.mobilestation.tools.PrefsHelper;
import cdv.nanan.mobilestation.tools.UiHelper;
import cdv.nanan.mobilestation.tools.ValueHolder;
import cdv.nanan.mobilestation.widget.HomeGalleryItemAdapter;
import cdv.nanan.mobilestation.widget.OnFooterRefreshListener;
import cdv.nanan.mobilestation.widget.OnHeaderRefreshListener;
import cdv.nanan.mobilestation.widget.PullToRefreshView;

import java.util.ArrayList;

public class NewUserSearchActivity extends Activity implements OnClickListener,OnItemClickListener, OnHeaderRefreshListener, OnFooterRefreshListener{

	
	 PullToRefreshView refreshView;
	    GridView resultGrid; 
	
	private ImageButton searchButton;// 搜索的按钮
	private Button finishButton;// 退出 
	private AutoCompleteTextView searchInput;
	 
	/**
	 * Static, so the loader and display options set in setupImageLoader can be reached from
	 * outside the activity.
	 */
	public static ImageLoader imageLoader;
	public static DisplayImageOptions imageOptions;
    String keyword;
    int pageStart;
    int pageSize;
	 private String loginToken;
	    @SuppressWarnings("unchecked")
		public static ArrayList  results=new ArrayList();
		public static HomeGalleryItemAdapter pullView;
		/**
		 * Hold the last tapped item's type and id for code outside this instance; empty until the
		 * first tap.
		 */
		public static String  selectedType="";
		public static String  selectedId="";
		String itemUrl,detailReply,itemTitle,itemCategory;
		int selectedPosition;
		ValueHolder serverApi=new ValueHolder();
		ApiClient httpClient=new ApiClient();
	    DataHelper dataStore=new DataHelper();
	    /**
	     * Set to true just before searchTask starts.
	     */
	    boolean loading=false;
	    ArrayList<VideoPage> pendingItems=new ArrayList<VideoPage>();
	    Runnable searchTask=new UserSearchLoader(this);	    
	    Runnable itemTask=new UserSearchDetailLoader(this);	 
	    Handler searchHandler=new UserSearchHandler(this);	    
	/**
	 * Gets the shared ImageLoader and builds options that show the default poster while loading.
	 * RGB_565 decodes each pixel in 2 bytes rather than the 4 of ARGB_8888.
	 */
	private void setupImageLoader() {
		imageLoader = ImageLoaderHolder.getInstance(this);

		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_movie_post)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		ScaleAnimation scaleAnimation = new ScaleAnimation(0.0F, 1.0F, 0.0F,
				1.0F, 1, 0.5F, 1, 0.5F);
		scaleAnimation.setDuration(800L);

	}
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// postDelayed runs the runnable on the UI thread after 1000 ms, so the pull indicator
		// stays up for at least a second.
		refreshView.postDelayed(new UserSearchLoadMoreRunnable(this), 1000L);

	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		refreshView.postDelayed(new NoOpRunnable(this), 1000L);

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibSearch:
			
			keyword = searchInput.getText().toString();
			// Only a zero-length keyword is rejected; there is no trim, so a keyword of spaces
			// still starts a search.
			if(keyword.length()==0){
				 UiHelper.showAlertDialog(this, "请输入要搜索的关键字");
				 break;
			}
			// Paging is reset before the thread starts, so each new keyword searches from offset 0
			// in pages of 15.
			pageStart=0;
		pageSize=15;
		loading=true;
		 	  new Thread(searchTask).start();
		
			break;
		case R.id.home_btn_serach_finish:
			finish();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tv_search_new);

		this.refreshView = ((PullToRefreshView) findViewById(R.id.main_pull_refresh_view));
		this.resultGrid = ((GridView) findViewById(R.id.gridview));
		this.searchButton=(ImageButton) this.findViewById(R.id.ibSearch);
		searchButton.setOnClickListener(this);
		this.searchInput=(AutoCompleteTextView) this.findViewById(R.id.actvSearch);
		this.finishButton=(Button) this.findViewById(R.id.home_btn_serach_finish);
		finishButton.setOnClickListener(this);
		setupImageLoader();

		this.refreshView.setOnHeaderRefreshListener(this);
	   this.refreshView.setOnFooterRefreshListener(this);
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
				
		// Each field is read from the entry at position, and getType must not return null or the
		// equals chain below throws.
		itemTitle = ((VideoEntry) results.get(position)).getTitle();
		String showType = ((VideoEntry) results.get(position)).getType();
		selectedType = showType;
		String username = ((VideoEntry) results.get(position)).getId();
		selectedId = username;

		// Only the six listed types change itemCategory; any other type leaves the value from the
		// previous tap.
		if (showType.equals("article"))
			this.itemCategory = "article";
		else if (showType.equals("live"))
			this.itemCategory = "live";
		else if (showType.equals("vod"))
			this.itemCategory = "vod";
		else if (showType.equals("mp3"))
			this.itemCategory = "mp3";
		else if (showType.equals("special"))
			this.itemCategory = "special";
		else if (showType.equals("link")) {
			this.itemCategory = "link";
		}
			

		loginToken = PrefsHelper.getPref(this, "CDV_loginxml",
				"CDV_ORLOGIN");
		selectedPosition=position;

		// The URL is fully built before itemTask starts, since that task runs on its own thread
		// and reads these fields.
		this.itemUrl = UiHelper.buildRetUrl(this, username,
				showType, loginToken);
		 new Thread(itemTask).start();
	

	}

}
