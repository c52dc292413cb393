/*
 * Turns worker results into UI changes, keyed by message code: 0 after a comment post replied, 1
 * after details loaded, 3 after a comment page loaded, 4 after a play address resolved, and 5
 * after a comment post failed. Each branch reads a field that the sending task filled in on the
 * shared activity, such as commentReply, playGroups or playInfo. Each task must therefore write
 * its field before it sends the code. Codes 2 and 15 fall to the default branch and change
 * nothing.
 */
package cdv.nanan.mobilestation.Activity.serial;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Map;

import cdv.nanan.mobilestation.widget.GalleryImageLoadTask;
import cdv.nanan.mobilestation.play.VideoPlayerLauncher;
import cdv.nanan.mobilestation.tools.UiHelper;
import com.json.util.JsonUtils;

class MessageHandler extends Handler {
	
	final VideoDetailActivityOne activity;
	
	MessageHandler(VideoDetailActivityOne activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			Map<String, Object> map = JsonUtils.parseMap(activity.commentReply);
			// status is cast to Integer, so the reply must carry it as a JSON number; if the key
			// is missing, unboxing fails.
			int statusCode = (Integer) map.get("status");
			String commentMsg = (String) map.get("msg");
			Log.i("idtest", "status=" + statusCode);
			/******************** 评论信息提交成功 ********************/
			if (statusCode == 1) {
				activity.commentEditText.setText("");
				// After a successful post, paging resets to page 1 with 10 items.
				activity.pageSize = 10;
				activity.pageNumber = 1;
			}
			
			UiHelper.showToast(activity, commentMsg);
			break;

		case 1:
			// Episode clicks are wired through a listener that reaches the activity by way of this
			// handler.
			activity.detailGridView.setOnItemClickListener(new DetailOneEpisodeClickListener(this));

			// The poster is cached under key 1. On a miss, it is downloaded and the
			// first group's id is appended to the host.
			if (activity.imageCache.containsKey(1)) {
				activity.posterImage.setImageBitmap(activity.imageCache.get(1));
			} else {
				GalleryImageLoadTask videoPosterLoader = new GalleryImageLoadTask(activity.imageCache, activity.posterImage, 1);
				// The first group's thumb path is appended to the image host.
				videoPosterLoader.execute("http://images.example:8083"+activity.playGroups.get(0).getThumb());
			}
			Log.i("TITLE", "detalist.get(0).getTitle()="+activity.playGroups.get(0).getTitle());
			activity.nameText.setText(activity.playGroups.get(0).getTitle());
			activity.actorText.setText(activity.playGroups.get(0).getActor());
			activity.areaText.setText(activity.playGroups.get(0).getArea());
			activity.typeText.setText(activity.playGroups.get(0).getCategory());
			activity.descriptionText.setText(activity.playGroups.get(0).getDescription());
			// The grid adapter goes on last, after the header fields are filled from the first
			// group.
			activity.detailGridView.setAdapter(activity.detailAdapter);

			break;
		case 3:
			/******************** 评论列表 ********************/
			activity.commentListView.setAdapter(activity.commentAdapter);
			activity.stopListRefresh();
			break;
		case 4:
			// All six fields are cast to String; status must be present, because equals is called
			// on it.
			Map<String, Object> playInfoMap = JsonUtils.parseMap(activity.playInfo);
			String playUrl = (String)playInfoMap.get("url");
			String adUrl=(String) playInfoMap.get("adurl");
			String imageUrl= (String) playInfoMap.get("apic");
			String playStatusCode = (String)playInfoMap.get("status");
			String playMsg  =(String) playInfoMap.get("msg");
			String shareurl = (String) playInfoMap.get("shareurl");
			// The status is compared as the string "1". selectedEpisodeId is static and was set
			// by the last episode click.
			if (playStatusCode.equals("1")) {
				new VideoPlayerLauncher(activity, "http://media.example"+playUrl, activity.episodeTitle, activity.episodeType, VideoDetailActivityOne.selectedEpisodeId, adUrl, imageUrl, shareurl);

			} else {
				// A refused play request shows the server's msg in an alert and does not start
				// playback.
				activity.showAlert(playMsg);
			}
			break;
		// Sent when the comment post got no reply at all.
		case 5:
			UiHelper.showToast(activity, "评论提交失败，请稍后重试");
			break;
		default:
			break;
		}
		
	}

}
