/*
 * Shows one article in a WebView and lets the user step to the previous or next article of the
 * list it came from, praise it, share it or go back. onCreate reads the THENEWURL mode plus the
 * list and item position extras. It then takes the article id from one of four lists held in
 * static fields of other activities, builds articleUrl with UiHelper.buildRetUrl and starts
 * loadHandler on a new thread. The up and next buttons repeat that with another index. Praise and
 * share each start their own runnable on a new thread, and praiseButton, shareButton and
 * praiseCountView are static fields shared across instances.
 */
package cdv.nanan.mobilestation.Activity.home;

import cdv.nanan.mobilestation.data.NewsArticle;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cdv.nanan.mobilestation.Activity.share.WeChatShare;
import cdv.nanan.mobilestation.Activity.vod.NewVodActivity;
import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.data.VideoEntry;
import cdv.nanan.mobilestation.data.HomeColumn;
import cdv.nanan.mobilestation.data.VodListItem;
import cdv.nanan.mobilestation.tools.ApiClient;
import cdv.nanan.mobilestation.tools.BroadcastSender;
import cdv.nanan.mobilestation.tools.DataHelper;
import cdv.nanan.mobilestation.tools.UiHelper;
import cdv.nanan.mobilestation.tools.ValueHolder;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak") 
public class HomeTypeNewsActivity extends Activity implements View.OnClickListener {  
    /**
     * Set true in every mode branch of onCreate; it stays false only when no intent arrives, which
     * starts loadTask and leaves up and next without listeners.
     */
    private boolean fromList;  
    /**
     * articleId and articleUrl are rewritten before every start of loadHandler, so they always
     * name the article last requested.
     */
    String userLogin,articleId,articleUrl,praiseCount,articleTitle,shareUrl,articleHtml;  
    public String articleSource;
	boolean praised;
	private String newsMode;
	private boolean loadingFlag=true;
	/**
	 * Static views are reassigned in each onCreate, so they hold the views of the instance created
	 * last.
	 */
	public  static Button praiseButton;
	TextView titleView,timeView;
	private Button backButton,nextButton,upButton;
	public static Button shareButton;
	public static TextView praiseCountView;
	ScrollView contentScroll;
	int[] praiseColors={0xFFFF6633,0xFFCC3333,0xFF3399FF,0xFF228FBD};
	private int listPosition;
	DataHelper dataHelper=new DataHelper();  
	WebView webView;
    /**
     * startPosition comes from the THEPosition extra; currentIndex starts there and follows each
     * up or next move.
     */
    private int startPosition,currentIndex;
    String articleKind="article";
	View topLayout;
	WeChatShare shareHelper=new WeChatShare(this);
	List<NewsArticle> articleList=new ArrayList<NewsArticle>();
	ApiClient networkHelper=new ApiClient();
	ValueHolder jsonHelper=new ValueHolder();
    
	/**
	 * loadTask runs only when fromList is false, loadHandler is started for every article load,
	 * and praiseTask and openTask back the praise and share buttons.
	 */
	Runnable loadTask =new NewsListRunnable(this);
	Runnable loadHandler =new NewsLoadRunnable(this);
	Runnable praiseTask=new NewsSyncRunnable (this);
	Runnable shareTask=new NewsCountRunnable(this);
	Runnable openTask=new NewsMessageRunnable(this);

	Handler uiHandler = new HomeTypeNewsHandler(this);
	
	/**
	 * Places back, up, next, praise and the praise count in five slots across the screen, using
	 * the pressed share bitmap only for its size. x is the gap between slots: on a 720-pixel-wide
	 * screen with an 80-pixel bitmap, x = (720 - 400) / 4 = 80, so back sits at 0, up at 160, next
	 * at 320, praise at 480, and the count at 560 with width 160. A screen narrower than five
	 * bitmaps makes x negative and the slots overlap.
	 */
	private void setupTopButtons(){
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.share_btn_press);
		int xWidth=bitmap.getWidth();
		int yHeight=bitmap.getHeight();
		int x = (width - 5 * xWidth) / 4;
		RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(xWidth, yHeight);
		backParams.leftMargin=0;
		backButton.setLayoutParams(backParams);
		RelativeLayout.LayoutParams upParams = new RelativeLayout.LayoutParams(xWidth, yHeight);
		upParams.leftMargin=(x+xWidth);
		upButton.setLayoutParams(upParams);
		RelativeLayout.LayoutParams nextParams = new RelativeLayout.LayoutParams(xWidth, yHeight);
		nextParams.leftMargin=(x+xWidth)*2;
		nextButton.setLayoutParams(nextParams);
		RelativeLayout.LayoutParams praiseParams = new RelativeLayout.LayoutParams(xWidth, yHeight);
		praiseParams.leftMargin=(x+xWidth)*3;
		praiseButton.setLayoutParams(praiseParams);
		RelativeLayout.LayoutParams countParams = new RelativeLayout.LayoutParams(xWidth+x, yHeight);
		countParams.leftMargin=(x+xWidth)*3+xWidth;
		countParams.topMargin=1;
		praiseCountView.setLayoutParams(countParams);
		praiseCountView.setTextSize(20);
		praiseCountView.setGravity(Gravity.CENTER_VERTICAL);
	}
		 
	/**
	 * Returns the empty string when the key is missing.
	 */
	public String getPrefString(String prefName,String key) {
			SharedPreferences preferences = HomeTypeNewsActivity.this.getSharedPreferences(prefName, 0);
			return preferences.getString(key, "");
		}

	@Override 
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);	 
        // The platform accepts requestWindowFeature only before content is set, so this must
        // precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.home_type_text);

		topLayout=findViewById(R.id.layout_top_title);
		
        userLogin=getPrefString("CDV_loginxml", "CDV_ORLOGIN");
		Intent intent=getIntent();
	    // Without an intent every branch is skipped, articleId stays null, and loadTask is what
	    // runs.
	    if(intent!=null){
	        newsMode=intent.getStringExtra("THENEWURL");
	        listPosition=intent.getIntExtra("LstPosition", 0);
	        // newsMode must be non-null. "yes" reads HomeActivity.columnList at listPosition,
	        // "yesmenu" reads NewVodActivity.items, "search_article" reads
	        // NewUserSearchActivity.results, and any other value reads the first catalog of
	        // HomeActivity.catalogList.
	        if(newsMode.equals("yes")){
		    	fromList=true;
		        startPosition=intent.getIntExtra("THEPosition",0);
		        // Only this branch and the fallback read the ShareUrl extra; the other two modes
		        // do not set shareUrl here.
		        shareUrl =intent.getStringExtra("ShareUrl");
		        currentIndex=startPosition;
		        // Column items give numeric ids that are turned into strings here, while the other
		        // lists are read with getId straight into the String field.
		        articleId=Integer.toString(((HomeColumn) HomeActivity.columnList.get(listPosition)).getItems().get(startPosition).getId());
				articleUrl= UiHelper.buildRetUrl(this,articleId,"article",userLogin); 
				// The load thread starts before the views below are looked up.
				new Thread(loadHandler).start(); 
	        }else if(newsMode.equals("yesmenu")){
	        	fromList=true;
		        startPosition=intent.getIntExtra("THEPosition",0);
		        currentIndex=startPosition;
		        articleId=((VodListItem) NewVodActivity.items.get(startPosition)).getId();
				articleUrl= UiHelper.buildRetUrl(this,articleId,"article",userLogin); 
				new Thread(loadHandler).start(); 
			}else if(newsMode.equals("search_article")){
				fromList = true;
			    startPosition = intent.getIntExtra("THEPosition", 0);
			    currentIndex=startPosition;
		        articleId = ((VideoEntry) NewUserSearchActivity.results.get(startPosition)).getId();
				articleUrl= UiHelper.buildRetUrl(this,articleId,"article",userLogin); 
				new Thread(loadHandler).start();
	        }else{
		    	fromList=true;
		        startPosition=intent.getIntExtra("THEPosition",0);
		        shareUrl =intent.getStringExtra("ShareUrl");
		        currentIndex=startPosition;
		        // The fallback always reads the first catalog and ignores listPosition.
		        articleId= HomeActivity.catalogList.get(0).getItems().get(startPosition).getId();
				articleUrl= UiHelper.buildRetUrl(this,articleId,"article",userLogin); 
				new Thread(loadHandler).start();      	
	        }  
	    } 
		 
		webView =(WebView) findViewById(R.id.webView1); 
		titleView=(TextView)findViewById(R.id.home_news_Title);
		timeView=(TextView)findViewById(R.id.home_news_time);
		backButton=(Button)findViewById(R.id.home_news_back);
		nextButton=(Button)findViewById(R.id.home_news_next);
		upButton=(Button)findViewById(R.id.home_news_up);
		contentScroll=(ScrollView)findViewById(R.id.home_news_scrollView);  
		praiseButton=(Button)findViewById(R.id.home_news_praise);
		praiseCountView=(TextView)findViewById(R.id.txt_praisecount);
    	shareButton=(Button)findViewById(R.id.home_news_share);
    	// Must follow the lookups above, since it sets layout parameters on those buttons.
    	setupTopButtons();
        if (!fromList){
        	new Thread(loadTask).start(); 
        }   
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.setWebViewClient(new HomeTypeNewsWebViewClient(this)); 
		backButton.setOnClickListener(this);
    	praiseButton.setOnClickListener(this);
    	shareButton.setOnClickListener(this);
    	// Up and next depend on currentIndex within a list, so they get listeners only when opened
    	// from one.
    	if(fromList){
    	   nextButton.setOnClickListener(this);
    	   upButton.setOnClickListener(this);
    	}
    } 
    
    @Override 
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
         // On key down, back sends the home-back broadcast and finishes, and the event is still
         // passed to super afterwards.
         if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) { 
             BroadcastSender.sendHomeBackBroadcast(this);
             finish(); 
         } 
         return super.onKeyDown(keyCode, event); 
    }

	@Override
	public void onClick(View v) {
		int id=v.getId();
		switch (id) {
		case R.id.home_news_back:
			BroadcastSender.sendHomeBackBroadcast(this);
			finish();
			break;
		case R.id.home_news_next:
			 // Entries whose type is not "article" are skipped. The type is read from getType
			 // of the column item, VOD list item, search result (VideoEntry) or section item; each mode walks the list it was opened from. If no later
			 // article exists, nothing loads and currentIndex stays.
			 if(newsMode.equals("yes")){
				 // The toast shows only when currentIndex is the final index; otherwise the search
				 // runs forward, e.g. with five items, currentIndex 2, item 3 a video and item 4
				 // an article, item 4 loads and currentIndex becomes 4.
				 if(currentIndex==((HomeColumn) HomeActivity.columnList.get(listPosition)).getItems().size()-1){
					 UiHelper.showToast(this,"\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u6761\u4e86");
				 }else{
					 for(int i=(currentIndex+1);i<((HomeColumn) HomeActivity.columnList.get(listPosition)).getItems().size();i++){
			        	if(((HomeColumn) HomeActivity.columnList.get(listPosition)).getItems().get(i).getType().equals("article")){
			        		articleId=Integer.toString(((HomeColumn) HomeActivity.columnList.get(listPosition)).getItems().get(i).getId());
				      		articleUrl= UiHelper.buildRetUrl(this,articleId,"article",userLogin); 
				      		currentIndex=i;
				      		new Thread(loadHandler).start();
				      		break;
			        	}
		            }	
		         }
			 }else if(newsMode.equals("yesmenu")){
				 // The same forward search over NewVodActivity.items, whose ids are already
				 // strings.
				 if(currentIndex==NewVodActivity.items.size()-1){
					 UiHelper.showToast(this,"\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u6761\u4e86");
				 }else{
					 for(int i=(currentIndex+1);i<NewVodActivity.items.size();i++){
			        	if(((VodListItem) NewVodActivity.items.get(i)).getType().equals("article")){
			        		articleId = ((VodListItem) NewVodActivity.items.get(i)).getId();
				      		articleUrl= UiHelper.buildRetUrl(this,articleId,"article",userLogin); 
				      		currentIndex=i;
				      		new Thread(loadHandler).start();
				      		break;
			        	}
		            }	
		         }
			 }else if(newsMode.equals("search_article")){
				 // The same forward search over the search results.
				 if(currentIndex==NewUserSearchActivity.results.size()-1){
					 UiHelper.showToast(this,"\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u6761\u4e86");
				 }else{
					 for(int i=(currentIndex+1);i<NewUserSearchActivity.results.size();i++){
						if(((VideoEntry) NewUserSearchActivity.results.get(i)).getType().equals("article")){
							articleId = ((VideoEntry) NewUserSearchActivity.results.get(i)).getId();
							articleUrl= UiHelper.buildRetUrl(this,articleId,"article",userLogin); 
							currentIndex=i;
							new Thread(loadHandler).start();
							break;
						}
					 }
				 }
			 }else{
				 // The same forward search, always in the first catalog.
				 if(currentIndex==HomeActivity.catalogList.get(0).getItems().size()-1){
					 UiHelper.showToast(this,"\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u6761\u4e86");
				 }else{
					 for(int i=(currentIndex+1);i<HomeActivity.catalogList.get(0).getItems().size();i++){
			        	if(HomeActivity.catalogList.get(0).getItems().get(i).getType().equals("article")){
			        		articleId =HomeActivity.catalogList.get(0).getItems().get(i).getId();
				      		articleUrl= UiHelper.buildRetUrl(this,articleId,"article",userLogin); 
				      		currentIndex=i;
				      		new Thread(loadHandler).start();
				      		break;
			        	}
		            }	
		         }
		     }
			break;
		case R.id.home_news_up:
			 // Backward moves mirror next: at index 0 a toast shows, and otherwise the loop scans
			 // down and loads the nearest earlier article, e.g. from currentIndex 3 with items 2
			 // and 1 not articles it loads item 0 and sets currentIndex to 0.
			 if(newsMode.equals("yes")){
				 if(currentIndex==0){
					 UiHelper.showToast(this,"\u5df2\u7ecf\u662f\u7b2c\u4e00\u6761\u4e86");
				 }else{
					 for(int i=(currentIndex-1);i>=0;i--){
			        	if(((HomeColumn) HomeActivity.columnList.get(listPosition)).getItems().get(i).getType().equals("article")){
			        		articleId=Integer.toString(((HomeColumn) HomeActivity.columnList.get(listPosition)).getItems().get(i).getId());
				      		articleUrl= UiHelper.buildRetUrl(this,articleId,"article",userLogin); 
				      		currentIndex=i;
				      		new Thread(loadHandler).start();
				      		break;
			        	} 	
			        }
		        }	
			 }else if(newsMode.equals("yesmenu")){
				 if(currentIndex==0){
					 UiHelper.showToast(this,"\u5df2\u7ecf\u662f\u7b2c\u4e00\u6761\u4e86");
				 }else{
					 for(int i=(currentIndex-1);i>=0;i--){
			        	if(((VodListItem) NewVodActivity.items.get(i)).getType().equals("article")){
			        		articleId = ((VodListItem) NewVodActivity.items.get(i)).getId();
				      		articleUrl= UiHelper.buildRetUrl(this,articleId,"article",userLogin); 
				      		currentIndex=i;
				      		new Thread(loadHandler).start();
				      		break;
			        	} 	
			        }
		        }	
			 }else if(newsMode.equals("search_article")){
				 if(currentIndex==0){
					 UiHelper.showToast(this,"\u5df2\u7ecf\u662f\u7b2c\u4e00\u6761\u4e86");
				 }else{
					 for(int i=(currentIndex-1);i>=0;i--){
						if(((VideoEntry) NewUserSearchActivity.results.get(i)).getType().equals("article")){
							articleId = ((VideoEntry) NewUserSearchActivity.results.get(i)).getId();
							articleUrl= UiHelper.buildRetUrl(this,articleId,"article",userLogin); 
							currentIndex=i;
							new Thread(loadHandler).start();
							break;
						}
					 }
				 }
			 }else{
				 if(currentIndex==0){
					 UiHelper.showToast(this,"\u5df2\u7ecf\u662f\u7b2c\u4e00\u6761\u4e86");
				 }else{
					 for(int i=(currentIndex-1);i>=0;i--){
			        	if(HomeActivity.catalogList.get(0).getItems().get(i).getType().equals("article")){
			        		articleId =HomeActivity.catalogList.get(0).getItems().get(i).getId();
				      		articleUrl= UiHelper.buildRetUrl(this,articleId,"article",userLogin); 
				      		currentIndex=i;
				      		new Thread(loadHandler).start();
				      		break;
			        	} 	
			        }
		        }	
		     }
			break;
		case R.id.home_news_praise:
			// The pressed background is set only while not praised, yet praiseTask starts on every
			// tap.
			if(!praised){
				praiseButton.setBackgroundResource(R.drawable.clicksupport_btn_selector_press);
			}
			new Thread(praiseTask).start();
			break;
			
		case R.id.home_news_share:
			// A null or empty shareUrl shows a toast and starts no thread.
			if(shareUrl==null||shareUrl.length()==0){
				Toast.makeText(HomeTypeNewsActivity.this,"\u8be5\u6587\u7ae0\u65e0\u6cd5\u5206\u4eab", Toast.LENGTH_SHORT).show();	
			}else{
				new Thread(openTask).start(); 
			}
				
			break;
		default:
			break;
		}

	}
	
  }
