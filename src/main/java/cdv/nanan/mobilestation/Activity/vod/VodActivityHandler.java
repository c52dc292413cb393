/*
 * Runs VodActivity's UI steps as loader threads report back. Message 0 installs the category title
 * gallery and starts loading items. Message 1 binds the content grid and its click listener.
 * Messages 3 and 15 show toasts. Message 10 opens a player from the fetched play info, with the
 * same status and url checks as the NewVod handler.
 */
package cdv.nanan.mobilestation.Activity.vod;

import android.os.Handler;
import android.os.Message;

import cdv.nanan.mobilestation.play.VideoPlayerLauncher;
import cdv.nanan.mobilestation.tools.UiHelper;
import cdv.nanan.mobilestation.widget.TvGuideTitleAdapter;

import com.json.util.JsonUtils;

import java.util.Map;

class VodActivityHandler extends Handler {
	final VodActivity activity;
	VodActivityHandler(VodActivity vodactivity) {
	  super();
	  activity = vodactivity;
	 }

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			activity.titleAdapter = new TvGuideTitleAdapter(activity,
					activity.categories, activity.selectedIndex);
			activity.titleGallery.setAdapter(activity.titleAdapter);
			// Only an index above 3 triggers a scroll. For example, 5 turns autoScroll off and
			// scrolls to it, while 0 to 3 are left where the gallery places them.
			if ((3) < activity.selectedIndex) {
				activity.titleGallery.autoScroll = false;
				activity.titleGallery.selectedIndex = activity.selectedIndex;
				activity.titleGallery.scrollToSelected();
			}
			// The item load starts only here, after categories has been set by the category load.
			new Thread(activity.loadItemsRunnable).start();
			break;
		case 1:
			//显示信息
			activity.contentGrid.setAdapter(new VodGridAdapter(activity));
			// The progress indicator is dismissed only once the grid has its adapter.
			UiHelper.dismissProgress();
			// The listener receives this handler and reaches the activity through its activity
			// field.
			activity.contentGrid.setOnItemClickListener(new VodItemClickListener(this));
 			break;
		case 3:
			UiHelper.showToast(activity, "暂无数据");
			break;		
		case 10:
			Map map = JsonUtils.parseMap(activity.playInfo);
            String url = (String)map.get("url");
            String adurl = (String)map.get("adurl");
            String apic = (String)map.get("apic");
            String status = (String)map.get("status");
            String alertText = (String)map.get("msg");
            String shareurl = (String)map.get("shareurl");
            // Only vod, live, mp3 and special are handled below; any other playType with a good
            // status opens nothing.
            if(status.equals("1"))
            {
	            if(!url.equals(""))
	            {
	            	if(activity.playType.equals("vod"))
	            	{
	            		new VideoPlayerLauncher(activity, "http://vodcdn.example"+url, activity.playTitle, VodActivity.itemType, VodActivity.itemId, adurl,apic,shareurl);
	            	}
	            	else if(activity.playType.equals("live"))
	            	{
	            		// Live uses its own host and passes only the title, without type, id, ad
	            		// or share data.
	            		new VideoPlayerLauncher(activity, "http://livecdn.example"+url, activity.playTitle);
	            	}
	            	else if(activity.playType.equals("mp3"))
	            	{
	            		new VideoPlayerLauncher(activity, "http://vodcdn.example"+url, activity.playTitle, VodActivity.itemType, VodActivity.itemId, adurl,apic,shareurl);
	            	}
	            	else if(activity.playType.equals("special"))
	            	{
	            		new VideoPlayerLauncher(activity, "http://vodcdn.example"+url, activity.playTitle, VodActivity.itemType, VodActivity.itemId, adurl,apic,shareurl);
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
			break;
		case 15:
			UiHelper.showToast(activity, "网络错误，请检查您的网络");
			break;
		}
	}
}
