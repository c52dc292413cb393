/*
 * Shows one video's detail page with three tabs and a paged comment list. onCreate binds the
 * views, reads the id and type extras and the stored login, then starts loadDetailTask on a new
 * thread; the comment tab, pull-to-refresh and load-more each start loadCommentsTask, and the send
 * button fills commentParams and starts submitCommentTask. The runnables get this activity and
 * share its package-private fields, so offset, limit and pageindex must be set before their thread
 * starts. handler is built during creation and so is bound to the main thread.
 */
package cdv.nanan.mobilestation.Activity.serial;

import cdv.nanan.mobilestation.b.SeriesDetail;
import android.graphics.Bitmap;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.ApiClient;
import cdv.nanan.mobilestation.tools.ValueHolder;
import cdv.nanan.mobilestation.tools.PrefsHelper;
import cdv.nanan.mobilestation.tools.DataHelper;
import cdv.nanan.mobilestation.tools.UiHelper;
import cdv.nanan.mobilestation.widget.XListView;
import cdv.nanan.mobilestation.widget.OnListLoadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoDetailActivity extends Activity implements View.OnClickListener, OnListLoadListener {
	/**
	 * Static, so the value is shared by every instance of this screen.
	 */
	public static String episodeId = "";
	ListView linkList;

	EpisodeAdapter linkAdapter;

	TextView descriptionText;
	XListView commentList;
	CommentAdapter commentAdapter;
	String commentReply;
	String playInfoUrl;
	String playInfo;
	String episodeType;
	String episodeTitle;
	private View commentLayout;
	private View adsContainer;
	private View xlistBottom;
	EditText commentInput;
	private Button commentButton;// 评论

	/**
	 * Stops both the refresh header and the load-more footer, so it also ends a load-more that
	 * found nothing to fetch.
	 */
	final void resetListView() {
		// 停止刷新
		commentList.stopRefresh();
		commentList.stopLoadMore();
		// 设置刷新时间
		commentList.setRefreshTime("刚刚");

	}

	public void showAlert(String text) {
		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("提示").setMessage(text).setNegativeButton("确定", new DialogDismissListener(this)).create().show();

	}

	// 下拉刷新

	@Override
	public void onRefresh() {
		// Asks for 20 comments, two pages, so load-more goes on from the third.
		offset = 0;
		limit = 20;
		pageindex = 2;
		// offset is reset so the reload starts at the first comment.
		new Thread(loadCommentsTask).start();
	}

	/**
	 * A load-more goes on only when the list holds exactly pageindex pages of 10; it then asks
	 * from the same offset for one more page. For example, with pageindex 1 and 10 comments,
	 * pageindex becomes 2 and limit 20; with 7 comments the check fails and the toast is shown.
	 */
	@Override
	public void onLoadMore() {
		if (comments.size() == pageindex * 10) {
			pageindex++;
			limit = pageindex * 10;
			new Thread(loadCommentsTask).start();
		} else {
			UiHelper.showToast(this, "已经没有内容了");
			resetListView();
		}
	}

	private Button finishButton;

	private TextView titleText;

	ImageView posterImage;
	TextView nameText;
	TextView actorText;
	private TextView directorText;
	TextView areaText;
	TextView typeText;
	private TextView yearText;

	private View linkTab;
	private View recommendTab;
	private View descriptionTab;
	private ImageView linkStripe;
	private ImageView recommendStripe;
	private ImageView descriptionStripe;

	String videoId;
	String videoType;
	String loginUid;

	ValueHolder dataParser = new ValueHolder();
	ApiClient cacheManager = new ApiClient();
	DataHelper resultFormatter = new DataHelper();
	List<SeriesDetail> links = new ArrayList<SeriesDetail>();
	List comments = new ArrayList();

	HashMap<Object, Bitmap> cache = new HashMap<Object, Bitmap>();

	Runnable loadDetailTask = new VideoInfoLoader(this);
	Runnable loadCommentsTask = new CommentPageLoader(this);
	Runnable loadRecommendTask = new VideoUrlLoader(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_detial_finish:
			finish();
			break;
		case R.id.tab_btn_link_list:
			// Each tab marks its own stripe as selected, repaints the other two with detailcolor
			// and shows one pane: the link tab shows linkList, the recommend tab shows
			// descriptionText, and the description tab shows the comment pane.
			linkStripe.setBackgroundResource(R.drawable.common_tab_stripe_selected);
			recommendStripe.setBackgroundColor(getResources().getColor(R.color.detailcolor));
			descriptionStripe.setBackgroundColor(getResources().getColor(R.color.detailcolor));
			descriptionText.setVisibility(View.GONE);
			commentLayout.setVisibility(View.GONE);
			linkList.setVisibility(View.VISIBLE);
			break;

		case R.id.tab_btn_recommend_list:
			recommendStripe.setBackgroundResource(R.drawable.common_tab_stripe_selected);
			linkStripe.setBackgroundColor(getResources().getColor(R.color.detailcolor));
			descriptionStripe.setBackgroundColor(getResources().getColor(R.color.detailcolor));
			linkList.setVisibility(View.GONE);
			commentLayout.setVisibility(View.GONE);
			descriptionText.setVisibility(View.VISIBLE);
			break;
		case R.id.tab_btn_description:
			descriptionStripe.setBackgroundResource(R.drawable.common_tab_stripe_selected);
			linkStripe.setBackgroundColor(getResources().getColor(R.color.detailcolor));
			recommendStripe.setBackgroundColor(getResources().getColor(R.color.detailcolor));
			linkList.setVisibility(View.GONE);
			descriptionText.setVisibility(View.GONE);
			commentLayout.setVisibility(View.VISIBLE);
			// The comment list is sized to fill the space left by the bottom bar, for example 600
			// minus 80 gives 520 pixels; the views have been laid out by the time a tab can be
			// tapped, so their heights are real.
			int height = adsContainer.getHeight() - xlistBottom.getHeight();//广告的高度 - xlist_bottom_down的高度
			ViewGroup.LayoutParams linearParams = commentList.getLayoutParams(); // 取评论列表当前的布局参数
			linearParams.height = height;
			commentList.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件
			// Each visit to this tab resets paging to one page of 10 and reloads; offset keeps its
			// current value.
			limit = 10;
			pageindex = 1;
			new Thread(loadCommentsTask).start();

			break;
		case R.id.detail_button:// 发送评论
			String input = commentInput.getText().toString();
			if (!input.equals("") && input.length() != 0) {

				// The login is read again here rather than taken from loginUid, so a login made
				// after onCreate is used.
				String loginMobilePhone = PrefsHelper.getPref(this, "CDV_loginxml", "CDV_ORLOGIN");
				if (loginMobilePhone.equals("")) {
					UiHelper.showConfirmDialog(this, "请先登录");
				} else {
					// commentParams is one shared map; each send overwrites the same three keys
					// before the thread starts.
					commentParams.put("id", videoId);
					commentParams.put("uid", loginMobilePhone);
					commentParams.put("content", input);
					new Thread(submitCommentTask).start();
				}
			} else
				UiHelper.showToast(VideoDetailActivity.this, "请输入内容");
			break;

		}
	}

	String commentUrl = "http://videoportal.example:8083/cms/index.php?r=NanAnMobile/comment";
	Map commentParams = new HashMap();
	Runnable submitCommentTask = new CommentPoster(this);

	Handler handler = new VideoDetailHandler(this);
	int offset = 0;// 相当于start
	/**
	 * Number of comments requested; the load-more rule keeps it at pageindex * 10.
	 */
	int limit = 10;
	int pageindex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_video_detail);
		finishButton = (Button) findViewById(R.id.btn_detial_finish);

		titleText = (TextView) findViewById(R.id.title);
		posterImage = (ImageView) findViewById(R.id.pic);
		linkStripe = (ImageView) findViewById(R.id.img1);
		recommendStripe = (ImageView) findViewById(R.id.img2);
		descriptionStripe = (ImageView) findViewById(R.id.img3);

		nameText = (TextView) findViewById(R.id.name);
		actorText = (TextView) findViewById(R.id.actor);
		directorText = (TextView) findViewById(R.id.director);

		linkList = (ListView) findViewById(R.id.detail_listView);
		commentList = (XListView) findViewById(R.id.comment_listView);
		commentList.setPullLoadEnable(true);
		commentList.setXListViewListener(this);

		areaText = (TextView) findViewById(R.id.area);
		typeText = (TextView) findViewById(R.id.type);
		yearText = (TextView) findViewById(R.id.year);
		commentInput = (EditText) findViewById(R.id.detail_editText);
		commentButton = (Button) findViewById(R.id.detail_button);
		descriptionText = (TextView) findViewById(R.id.detail_descible);
		commentLayout = findViewById(R.id.comment_listView_layout);

		adsContainer = findViewById(R.id.ads_container);
		xlistBottom = findViewById(R.id.xlist_bottom_down);

		linkTab = findViewById(R.id.tab_btn_link_list);
		recommendTab = findViewById(R.id.tab_btn_recommend_list);
		descriptionTab = findViewById(R.id.tab_btn_description);

		finishButton.setOnClickListener(this);
		commentButton.setOnClickListener(this);

		linkTab.setOnClickListener(this);
		recommendTab.setOnClickListener(this);
		descriptionTab.setOnClickListener(this);

		linkAdapter = new EpisodeAdapter(this);

		commentAdapter = new CommentAdapter(this);
		Intent intent = getIntent();
		// videoId is later sent as the id of a posted comment.
		videoId = intent.getStringExtra("id");
		videoType = intent.getStringExtra("type");
		loginUid = PrefsHelper.getPref(this, "CDV_loginxml", "CDV_ORLOGIN");// 获取登录Uid
		// Started last, after the views, adapters and extras are in place.
		new Thread(loadDetailTask).start();

	}

}
