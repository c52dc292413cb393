/*
 * Runs on the main thread and turns worker results into UI changes for VideoDetailActivity.
 * Workers store their data in activity fields (commentReply, links, playInfo) and then send a
 * code, and each case reads the matching field. The codes are 0 for a comment post reply, 1 for
 * detail loaded, 3 for comments loaded, 4 for play info and 5 for a failed post.
 */
package cdv.nanan.mobilestation.Activity.serial;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.json.util.JsonUtils;

import java.util.Map;

import cdv.nanan.mobilestation.widget.GalleryImageLoadTask;
import cdv.nanan.mobilestation.play.VideoPlayerLauncher;
import cdv.nanan.mobilestation.tools.UiHelper;

class VideoDetailHandler extends Handler {
	final VideoDetailActivity activity;
	
	VideoDetailHandler(VideoDetailActivity activity) {
		this.activity=activity;
	}
	
	public void handleMessage(Message msg) {
	    super.handleMessage(msg);
	    switch (msg.what) {
		    case 0:
				Map reply = JsonUtils.parseMap(this.activity.commentReply);
				// The reply's status is read as an Integer, and msg is toasted whatever the
				// status. Status 1 clears the input and reloads the first page of 10 comments.
				int retStatus = (Integer) reply.get("status");
				String retMsg = (String) reply.get("msg");
				Log.i("idtest", "status=" + retStatus);
				if (retStatus == 1) {
					this.activity.commentInput.setText("");
					// 重新拉取列表
					this.activity.limit = 10;
					this.activity.pageindex = 1;
					new Thread(this.activity.loadCommentsTask).start();
				}
				UiHelper.showToast(this.activity, retMsg);
				break;
			case 1:
				// Only the first entry of links feeds the episode listener, the poster and the
				// text fields.
				this.activity.linkList.setOnItemClickListener(new EpisodeClickListener(this));
				// The poster is cached under the key 1.
				if (this.activity.cache.containsKey(1))
					this.activity.posterImage.setImageBitmap(this.activity.cache.get(1));
				else {
					GalleryImageLoadTask task = new GalleryImageLoadTask(this.activity.cache, this.activity.posterImage, 1);
					task.execute(new String[] { "http://portal.example:8083" + this.activity.links.get(0).getThumb() });
				}
				this.activity.nameText.setText(this.activity.links.get(0).getTitle());
				this.activity.actorText.setText(this.activity.links.get(0).getActor());
				this.activity.areaText.setText(this.activity.links.get(0).getArea());
				this.activity.typeText.setText(this.activity.links.get(0).getCategory());
				
				this.activity.descriptionText.setText(this.activity.links.get(0).getDescription());
				
				this.activity.linkList.setAdapter(this.activity.linkAdapter);
				break;
			case 3:
				this.activity.commentList.setAdapter(this.activity.commentAdapter);
				this.activity.resetListView();
				break;
			case 4:
				Map playReply = JsonUtils.parseMap(this.activity.playInfo);
				String url = (String)playReply.get("url");
				String adUrl = (String)playReply.get("adurl");
				String apic = (String)playReply.get("apic");
				// Here status is read as a String and must equal "1" for playback to start, with
				// the relative url joined to the stream host.
				String status = (String)playReply.get("status");
				String errorMsg = (String)playReply.get("msg");
				String shareUrl = (String)playReply.get("shareurl");
				if (status.equals("1")) {
					new VideoPlayerLauncher(this.activity,  "http://stream.example" + url, this.activity.episodeTitle,
							this.activity.episodeType, VideoDetailActivity.episodeId, adUrl, apic, shareUrl);
				}else {
					// Otherwise the server's msg is shown in an alert.
					this.activity.showAlert(errorMsg);
				}
				break;
			case 5:
				UiHelper.showToast(this.activity, "评论提交失败，请稍后重试");
				break;
	    }
	}
}
