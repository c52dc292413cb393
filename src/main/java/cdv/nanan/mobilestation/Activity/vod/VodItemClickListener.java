/*
 * Handles taps on VodActivity's content grid and reaches the activity through the handler passed
 * in. It stores the tapped item's title, type and id. specials opens VideoDetailActivity, and
 * article opens through openArticle with the current category index. Other types set playType,
 * build playInfoUrl with userId and start playUrlRunnable, whose result comes back as message 10.
 */
package cdv.nanan.mobilestation.Activity.vod;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cdv.nanan.mobilestation.Activity.serial.VideoDetailActivity;
import cdv.nanan.mobilestation.data.VodListItem;
import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.UiHelper;

class VodItemClickListener implements AdapterView.OnItemClickListener {
	final VodActivityHandler holder;
	VodItemClickListener(VodActivityHandler handler) {
		holder = handler;
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
    		String itemUrl = ((VodListItem)VodActivity.items.get(i)).getUrl();
        	holder.activity.playTitle = ((VodListItem)VodActivity.items.get(i)).getTitle();
            
        	VodActivity.itemType =((VodListItem)VodActivity.items.get(i)).getType();//type
        	VodActivity.itemId =((VodListItem)VodActivity.items.get(i)).getId();//id
        	// "specials" opens the detail screen, while "special" is played below.
        	if(VodActivity.itemType.equals("specials"))
        	{
        		Intent specialintent = new Intent();
        		specialintent.putExtra("id", VodActivity.itemId);
        		specialintent.putExtra("type", VodActivity.itemType);
        		specialintent.setClass(holder.activity, VideoDetailActivity.class);
    			holder.activity.startActivity(specialintent);
        	}else if(VodActivity.itemType.equals("article")) {
        		// Unlike the NewVod listener, this passes the selected category index, not 0.
        		holder.activity.openArticle(holder.activity.selectedIndex, i, "yesmenu");
        	}else
            {
            	// Types other than these four, such as link, leave playType as an earlier tap set
            	// it.
            	if(VodActivity.itemType.equals("live"))
            	{
            		holder.activity.playType = "live";
            	}else if(VodActivity.itemType.equals("vod"))
            	{
            		holder.activity.playType = "vod";
        		}else if(VodActivity.itemType.equals("mp3"))
        		{
        			holder.activity.playType = "mp3";
        		}else if(VodActivity.itemType.equals("special"))
        		{
        			holder.activity.playType = "special";
        		}
            	// This clears the activity's own userId field, so the value stays empty on the
            	// activity until something sets it again.
            	if(!AppConfig.isLoggedIn)
            	{
            		holder.activity.userId = "";
            	}
            	holder.activity.playInfoUrl = UiHelper.buildRetUrl(holder.activity, VodActivity.itemId,VodActivity.itemType, 
            			holder.activity.userId);
            	new Thread(holder.activity.playUrlRunnable).start();
            }
	}

}
