/*
 * Runs on the UI thread and acts on results posted by the load and play-info runnables. Message 0
 * appends the last fetched page to the shared items list and refreshes the grid. Messages 3 and 15
 * show a toast. Each of these three sets canLoadMore back to true so the next scroll stop may
 * request another page. Message 1 parses playInfo as a JSON map and, when status is "1" and url is
 * non-empty, opens a player or web view chosen by playType; otherwise it shows the msg text in an
 * alert.
 */
package cdv.nanan.mobilestation.Activity.vod;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cdv.nanan.mobilestation.Activity.home.webViewActivity;
import cdv.nanan.mobilestation.data.VodListItem;
import cdv.nanan.mobilestation.play.VideoPlayerLauncher;
import cdv.nanan.mobilestation.tools.UiHelper;

import com.json.util.JsonUtils;

import java.util.Map;

class NewVodMessageHandler extends Handler{
    final NewVodActivity activity;

    NewVodMessageHandler(NewVodActivity newvodactivity) {
        this.activity = newvodactivity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
        case 0:
            // Items are appended after those already in the list, so earlier grid positions keep
            // their items.
            for (int i = 0; i < activity.pageItems.size(); i++)
            	NewVodActivity.items.add((VodListItem)activity.pageItems.get(i));
            
            activity.gridAdapter.notifyDataSetChanged();
            // The next page may load now.
            activity.canLoadMore = true;
            break;

        // Posted when a page comes back null or empty; pageItems keeps the previous page.
        case 3:
            UiHelper.showToast(activity, "暂无数据");
            activity.canLoadMore = true;
            break;
        // Posted when the list request is not ok.
        case 15:
            UiHelper.showToast(activity, "网络请求失败，请稍后再试");
            activity.canLoadMore = true;
            break;
        // This case does not touch canLoadMore, so it has no effect on paging.
        case 1:
            Map map = JsonUtils.parseMap(activity.playInfo);
            String url = (String)map.get("url");
            String adurl = (String)map.get("adurl");
            String apic = (String)map.get("apic");
            
            String alertText = (String)map.get("msg");
            String status = (String)map.get("status");
            String shareurl = (String)map.get("shareurl");
            // An alert with the msg text appears both when status is not "1" and when url is
            // empty.
            if(status.equals("1"))
            {
	            if(!url.equals(""))
	            {
	            	// vod, mp3 and special use the vod host with type, id, ad and share extras.
	            	// live uses the live host with the title only. link opens the unprefixed url
	            	// in webViewActivity. Any other playType does nothing.
	            	if(activity.playType.equals("vod"))
	            	{
	            		// url is appended directly to the host, so the server's value must start
	            		// with a path.
	            		new VideoPlayerLauncher(activity, "http://vodcdn.example"+url, activity.playTitle, NewVodActivity.itemType, NewVodActivity.itemId, adurl,apic,shareurl);
	            	}
	            	else if(activity.playType.equals("live"))
	            	{
	            		new VideoPlayerLauncher(activity, "http://livecdn.example"+url, activity.playTitle);
	            	}
	            	else if(activity.playType.equals("mp3"))
	            	{
	            		new VideoPlayerLauncher(activity, "http://vodcdn.example"+url, activity.playTitle, NewVodActivity.itemType, NewVodActivity.itemId, adurl,apic,shareurl);
	            	}
	            	else if(activity.playType.equals("special"))
	            	{
	            		new VideoPlayerLauncher(activity, "http://vodcdn.example"+url, activity.playTitle, NewVodActivity.itemType, NewVodActivity.itemId, adurl,apic,shareurl);
	            	}
	            	else if(activity.playType.equals("link"))
	            	{
	            		Intent intent = new Intent(activity, webViewActivity.class);
						intent.putExtra("HTMLPATH", url);
						activity.startActivity(intent);
	            	}
	            }
	            else
	            {
	            	UiHelper.showAlertDialog(activity, alertText);
	            }
            }else
            {
            	UiHelper.showAlertDialog(activity, alertText);
            }
        }
    }
}
