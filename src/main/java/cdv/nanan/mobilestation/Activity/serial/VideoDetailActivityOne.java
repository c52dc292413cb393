/*
 * Shows one video's details in three tabs: an episode grid, a text pane and a pageable comment
 * list. onCreate binds the views, reads the id and type extras and starts initLoader on a new
 * thread. initLoader, commentLoader, playInfoLoader and commentPoster each run on their own
 * thread, share this activity's fields with uiHandler and hand their results to it. Comment paging
 * lives in pageOffset, pageSize and pageNumber, which onRefresh, onLoadMore and the comment tab
 * set before starting commentLoader. Posting a comment fills commentParams and runs commentPoster.
 */
package cdv.nanan.mobilestation.Activity.serial;

import cdv.nanan.mobilestation.b.Comment;
import cdv.nanan.mobilestation.b.SeriesDetail;
import android.graphics.Bitmap;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.ApiClient;
import cdv.nanan.mobilestation.tools.DataHelper;
import cdv.nanan.mobilestation.tools.PrefsHelper;
import cdv.nanan.mobilestation.tools.UiHelper;
import cdv.nanan.mobilestation.tools.ValueHolder;
import cdv.nanan.mobilestation.widget.OnListLoadListener;
import cdv.nanan.mobilestation.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoDetailActivityOne extends Activity implements View.OnClickListener,
OnListLoadListener{

	GridView detailGridView;
	TextView descriptionText;
	XListView commentListView;
	private View commentLayout;
	private View adsContainer, listBottomView;
	EditText commentEditText;
	private Button submitButton, finishButton;
	private TextView titleText;
	TextView nameText,actorText,areaText,typeText;
	private TextView directorText,yearText;
	private View linkTabView,recommendTabView,descriptionTabView;
	private ImageView linkTabImage,recommendTabImage,descriptionTabImage;
	ImageView posterImage;
	
	String videoId, videoType, userId,commentReply,playRequestUrl,playInfo, episodeTitle,episodeType;
	/**
	 * Static, so the selected episode id is shared by every instance of this activity.
	 */
	public static String selectedEpisodeId = "";
	DataHelper networkClient = new DataHelper();
	List<SeriesDetail> playGroups = new ArrayList<SeriesDetail>();
	List<Comment> commentList = new ArrayList<Comment>();
	HashMap<Object, Bitmap> imageCache = new HashMap<Object, Bitmap>();
	
	ApiClient videoDataLoader = new ApiClient();
	ValueHolder loadResult = new ValueHolder();
	
	/**
	 * Each task is created once with this activity and is started on a fresh Thread each time it
	 * is needed.
	 */
	Runnable initLoader = new LoadDetailTask(this);
	Runnable commentLoader = new LoadCommentsTask(this);
	Runnable playInfoLoader = new ResolvePlayUrlTask(this);
	EpisodeNumberAdapter detailAdapter;
	DetailOneCommentAdapter commentAdapter;
	
	String commentUrl = "http://portal.example:8083/cms/index.php?r=NanAnMobile/comment";
	/**
	 * Reused across submissions; each post overwrites the id, uid and content keys.
	 */
	Map commentParams = new HashMap();
	Runnable commentPoster = new SubmitCommentTask(this);
	
	Handler uiHandler = new MessageHandler(this);
	
    /**
     * pageOffset is only ever set to 0 in this class. pageSize grows as pageNumber times 10, so
     * each fetch asks again for every comment from the start.
     */
    int pageOffset = 0;
    int pageSize = 10;
    int pageNumber = 1;
    
    /**
     * Ends both the pull-to-refresh and the load-more states of the list and sets the header's
     * refresh time text.
     */
    final void stopListRefresh() {
	commentListView.stopRefresh();
	commentListView.stopLoadMore();
	commentListView.setRefreshTime("刚刚");
    }

    /**
     * Modal alert with a single button that closes it through DismissDialogListener.
     */
    public void showAlert(String text) {
    	Dialog dialog = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
    			.setTitle("提示").setMessage(text)
        .setNegativeButton("确定", new DismissDialogListener(this)).create();
    	dialog.show();
    }

	
     @Override
     public void onRefresh()
    {
    	// Pull-to-refresh starts again from offset 0, asking for 20 comments: two pages.
    	pageOffset = 0;
    	pageSize = 20;
    	pageNumber = 2;
    		new Thread(commentLoader).start();
    }

     @Override
     public void onLoadMore()
    {
	    	// More comments load only when the last fetch returned a full set. With pageNumber 1
	    	// and 10 comments, pageNumber becomes 2 and pageSize 20, refetching from offset 0.
	    	// With 7 comments, a toast says there is no more and the list's loading state is
	    	// stopped.
	    	if(commentList.size()==pageNumber*10){
	    		pageNumber++;
		    	pageSize = pageNumber*10;
			    new Thread(commentLoader).start();
	    	}else{
	    		UiHelper.showToast(this, "已经没有内容了");
	    		stopListRefresh();
	    	}
    }

	public void onClick(View v){
		switch(v.getId()){
		// Each tab case highlights its own stripe, resets the other two to the plain colour and
		// shows one of the three content views.
		case R.id.tab_btn_link_list:
			linkTabImage.setBackgroundResource(R.drawable.common_tab_stripe_selected);
			recommendTabImage.setBackgroundColor(getResources().getColor(R.color.detailcolor));
			descriptionTabImage.setBackgroundColor(getResources().getColor(R.color.detailcolor));
			descriptionText.setVisibility(View.GONE);
			commentLayout.setVisibility(View.GONE);
			detailGridView.setVisibility(View.VISIBLE);
			break;
		// This tab shows the description text, not a list.
		case R.id.tab_btn_recommend_list:
			recommendTabImage.setBackgroundResource(R.drawable.common_tab_stripe_selected);
			linkTabImage.setBackgroundColor(getResources().getColor(R.color.detailcolor));
			descriptionTabImage.setBackgroundColor(getResources().getColor(R.color.detailcolor));
			detailGridView.setVisibility(View.GONE);
			commentLayout.setVisibility(View.GONE);
			descriptionText.setVisibility(View.VISIBLE);
			break;
		case R.id.tab_btn_description:
			descriptionTabImage.setBackgroundResource(R.drawable.common_tab_stripe_selected);
			linkTabImage.setBackgroundColor(getResources().getColor(R.color.detailcolor));
			recommendTabImage.setBackgroundColor(getResources().getColor(R.color.detailcolor));
			detailGridView.setVisibility(View.GONE);
			descriptionText.setVisibility(View.GONE);
			commentLayout.setVisibility(View.VISIBLE);
            // The list height is the ads container height minus the bottom view: for example, 800
            // - 100 = 700 px. getHeight gives the laid-out size, so both views must already have
            // been measured.
            int contentArea = adsContainer.getHeight();
            int listBottomHeight = listBottomView.getHeight();
            int listViewHeight = contentArea - listBottomHeight;//需要load more 的listview的高度
            ViewGroup.LayoutParams lp = commentListView.getLayoutParams();
            lp.height = listViewHeight;
            commentListView.setLayoutParams(lp);
            
        	// Goes back to the first page of 10; pageOffset is left as it was.
        	pageSize = 10;
        	pageNumber = 1;
			new Thread(commentLoader).start();
			break;
		case R.id.btn_detial_finish1://后退
			this.finish();
			break;
 
		case R.id.detail_button://提交评论
			String commentContentText = commentEditText.getText().toString();
			// An empty comment stops here with a prompt, and nothing is sent.
			if(commentContentText.equals("")||commentContentText.length()==0){
				UiHelper.showToast(this, "请输入内容");
				break;
			}
			// An empty stored uid counts as not logged in, so the user is asked to log in instead
			// of posting.
			String uid = PrefsHelper.getPref(this, "CDV_loginxml", "CDV_ORLOGIN");
			if(uid.equals("")){
				UiHelper.showConfirmDialog(this, "请先登录");
				break;
			}
			commentParams.put("id", videoId);
			commentParams.put("uid", uid);
			commentParams.put("content", commentContentText);
			new Thread(commentPoster).start();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_detail_one);  
	
        finishButton = (Button)findViewById(R.id.btn_detial_finish1);
        titleText = (TextView)findViewById(R.id.title);
        posterImage = (ImageView)findViewById(R.id.pic);
        linkTabImage = (ImageView)findViewById(R.id.img1);
        recommendTabImage = (ImageView)findViewById(R.id.img2);
        descriptionTabImage = (ImageView)findViewById(R.id.img3);
        nameText = (TextView)findViewById(R.id.name);
        actorText = (TextView)findViewById(R.id.actor);
        directorText = (TextView)findViewById(R.id.director);
        detailGridView = (GridView)findViewById(R.id.detail_listView);
        commentListView = (XListView)findViewById(R.id.comment_listView);
        // Turns on the load-more footer. With this activity as the listener, pull and scroll
        // gestures call onRefresh and onLoadMore.
        commentListView.setPullLoadEnable(true);
        commentListView.setXListViewListener(this);
        areaText = (TextView)findViewById(R.id.area);
        typeText = (TextView)findViewById(R.id.type);
        yearText = (TextView)findViewById(R.id.year);
       
        commentEditText = (EditText)findViewById(R.id.detail_editText);
        submitButton = (Button)findViewById(R.id.detail_button);
        descriptionText = (TextView)findViewById(R.id.detail_descible);
        adsContainer = findViewById(R.id.ads_container);
        listBottomView = findViewById(R.id.xlist_bottom_down);
        linkTabView = findViewById(R.id.tab_btn_link_list);
        commentLayout = findViewById(R.id.comment_listView_layout);
        recommendTabView = findViewById(R.id.tab_btn_recommend_list);
        descriptionTabView = findViewById(R.id.tab_btn_description);
        
        finishButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        linkTabView.setOnClickListener(this);
        recommendTabView.setOnClickListener(this);
        descriptionTabView.setOnClickListener(this);

        detailAdapter = new EpisodeNumberAdapter(this);
        commentAdapter = new DetailOneCommentAdapter(this);
        

		// videoId and videoType come from the "id" and "type" extras and are set before initLoader
		// starts.
		Intent intent = getIntent();
        videoId = intent.getStringExtra("id");
        videoType = intent.getStringExtra("type");
        	userId = PrefsHelper.getPref(this, "CDV_loginxml", "CDV_ORLOGIN");
        	//如果没登录，userId为空字符串
        new Thread(initLoader).start();
	}

}
