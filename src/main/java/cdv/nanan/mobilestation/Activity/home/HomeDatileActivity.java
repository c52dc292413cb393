/*
 * Shows the items of one home column in a grid, under a title gallery that lists all columns. It
 * also opens article detail screens. onCreate reads the shared HomeActivity.columnList and takes
 * the column index from the Homemuchplay extra. It then wires the gallery adapter and listeners
 * and sends message 1 to loadHandler. The listener, runnable and handler classes are each given
 * this activity so they can work on its fields. The static dataMap, currentKey and currentTitle
 * are shared by every instance.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.data.HomeColumn;
import cdv.nanan.mobilestation.tools.DataHelper;
import cdv.nanan.mobilestation.tools.UiHelper;
import cdv.nanan.mobilestation.widget.Home_Title_GalleryAdapterView;
import cdv.nanan.mobilestation.widget.ColumnTitleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomeDatileActivity extends Activity implements View.OnClickListener{
	 public  static HashMap dataMap=new HashMap();
	 public  static String currentKey="";
	 public  static String currentTitle="";
	Home_Title_GalleryAdapterView titleGallery;
	cdv.nanan.mobilestation.widget.ColumnTitleAdapter galleryAdapter;
	GridView gridView;
	private Button backButton;
	String playReply,playType,playInfoUrl,itemTitle;
	int selectedIndex=0;
	String selectedIndexText=Integer.toString(0);
	String selectedKey=Integer.toString(0);
	public ArrayList itemList=new ArrayList();
	ArrayList homeList=new ArrayList();
	Map pendingMap=new HashMap();
	public  HashMap cacheMap=new HashMap();
	int pageCount=0;
	DataHelper dataHelper=new DataHelper();
	
	Runnable loadTask=new DataLoadRunnable(this);
	
	Handler loadHandler=new DetailHandler(this);

	/**
	 * Starts HomeTypeNewsActivity with the list position, item position and mode string k; that
	 * screen uses k, such as "yes", to choose which shared list supplies the article id. The
	 * transition is applied only when the SDK string parses to 5 or more, and a non-numeric string
	 * would throw NumberFormatException.
	 */
	final void openNewsDetail(int i,int j,String k){
		Intent intent=new Intent();
		intent.setClass(HomeDatileActivity.this, HomeTypeNewsActivity.class);
		intent.putExtra("LstPosition", i);
		intent.putExtra("THEPosition", j);
		intent.putExtra("THENEWURL", k);
		intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		startActivity(intent);   
		if(Integer.valueOf(android.os.Build.VERSION.SDK) >= 5){
			 overridePendingTransition(R.anim.room_in, 0);
		 }
	}
	 /**
	  * Returns null for a missing key, unlike the helper of the same name in HomeTypeNewsActivity,
	  * which returns an empty string.
	  */
	 public String getPrefString(String prefName,String key) {
			SharedPreferences preferences = HomeDatileActivity.this.getSharedPreferences(prefName, 0);
			return preferences.getString(key, null);
		}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiHelper.showProgress(this);
        setContentView(R.layout.vod_main);
        
        // HomeActivity.columnList must already be filled and the Homemuchplay extra must be a
        // valid index into it, or get throws.
        homeList=HomeActivity.columnList;
        selectedIndex=getIntent().getIntExtra("Homemuchplay", 0);
        itemList=(ArrayList) ((HomeColumn)homeList.get(selectedIndex)).getItems();
        selectedIndexText=Integer.toString(selectedIndex);
		gridView=(GridView)findViewById(R.id.vod_gridView_content);
        titleGallery=(Home_Title_GalleryAdapterView)findViewById(R.id.vod_title_diyGallery);
        backButton=(Button)findViewById(R.id.vod_btn_back);
		titleGallery.setOnClickListener(new DetailSelectListener(this));
        backButton.setOnClickListener(this);
        
        galleryAdapter=new ColumnTitleAdapter(HomeDatileActivity.this,homeList,selectedIndex);
        titleGallery.setAdapter(galleryAdapter);
        // Only indexes above 3 switch the gallery away from its default position; for example,
        // index 6 makes it scroll to the seventh title.
        if(selectedIndex>3){
        	titleGallery.useDefaultPosition=false;
        	titleGallery.selectedPosition=selectedIndex;
        	titleGallery.scrollToSelected();
        }

    
    // Sent after the views and adapter exist, so whatever the handler does with message 1 finds
    // them ready.
    loadHandler.sendEmptyMessage(1);
	gridView.setOnItemClickListener(new DetailItemClickListener(this));
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.vod_btn_back:
			 finish();
			break;
		default:
			break;
		}

	}
	
}
