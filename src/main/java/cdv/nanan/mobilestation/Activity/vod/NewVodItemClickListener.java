/*
 * Handles a tap on a grid item of NewVodActivity. It records the item's title, type and id in the
 * activity, then routes by type. specials opens VideoDetailActivity, and article goes through
 * openArticle. Every other type sets playType, builds playInfoUrl and starts playUrlRunnable on a
 * new thread, whose result comes back to the activity's handler as message 1.
 */
package cdv.nanan.mobilestation.Activity.vod;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cdv.nanan.mobilestation.Activity.serial.VideoDetailActivity;
import cdv.nanan.mobilestation.data.VodListItem;
import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.PrefsHelper;
import cdv.nanan.mobilestation.tools.UiHelper;

class NewVodItemClickListener implements AdapterView.OnItemClickListener {
    final NewVodActivity activity;

    NewVodItemClickListener(NewVodActivity newvodactivity) {
        this.activity = newvodactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
    	// Position i indexes the static items list directly, so the list must be in the same order
    	// as the grid cells.
    	activity.playTitle =((VodListItem)NewVodActivity.items.get(i)).getTitle();
    	
    	NewVodActivity.itemType = ((VodListItem)NewVodActivity.items.get(i)).getType();//type
    	NewVodActivity.itemId = ((VodListItem)NewVodActivity.items.get(i)).getId();//id
    	// "specials" opens the detail screen, while "special" without the s is played like vod
    	// below.
    	if(NewVodActivity.itemType.equals("specials"))
    	{
    		Intent specialintent = new Intent();
    		specialintent.putExtra("id", NewVodActivity.itemId);
    		specialintent.putExtra("type", NewVodActivity.itemType);
    		specialintent.setClass(activity, VideoDetailActivity.class);
			activity.startActivity(specialintent);
    	}else if(NewVodActivity.itemType.equals("article")) {
    		activity.openArticle(0, i, "yesmenu");
    	}else
    	{
    		//vod,live,mp3,special,wlink,link
        	if(NewVodActivity.itemType.equals("live"))
        	{
        		activity.playType = "live";
        	}else if(NewVodActivity.itemType.equals("vod"))
        	{
        		activity.playType = "vod";
    		}else if(NewVodActivity.itemType.equals("mp3"))
    		{
    			activity.playType = "mp3";
    		}else if(NewVodActivity.itemType.equals("special"))
    		{
    			activity.playType = "special";
    		}else if(NewVodActivity.itemType.equals("link")||NewVodActivity.itemType.equals("wlink"))
    		{
    			activity.playType = "link";
    		}
        	
        	// The stored login value is read first and logged. It is replaced with an empty string
        	// below when the user is not logged in.
        	String loginxml = PrefsHelper.getPref(activity, "CDV_loginxml", "CDV_ORLOGIN");
        	Log.v("NewVodActivity-uid", "uid="+loginxml+" "+activity.playType+" "+NewVodActivity.itemType);
    		if(!AppConfig.isLoggedIn)
    		{
    			loginxml = "";
    		}
    		activity.playInfoUrl =  UiHelper.buildRetUrl(activity,NewVodActivity.itemId, 
    				NewVodActivity.itemType, loginxml);
    		// The network fetch runs on its own thread, and its result reaches the UI through the
    		// handler.
    		new Thread(activity.playUrlRunnable).start();
    	}
    }
}
