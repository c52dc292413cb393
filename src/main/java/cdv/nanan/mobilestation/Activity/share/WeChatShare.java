/*
 * Shares a video or a web page through the WeChat SDK. Each share method registers the app and
 * builds a WXMediaMessage with the app logo as a JPEG thumbnail. It stores that message with a
 * timestamped transaction in the shared wxMessage request. It then opens a channel-choice dialog
 * whose listener is given this instance.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import cdv.nanan.mobilestation.R;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXVideoObject;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.ByteArrayOutputStream;

public class WeChatShare {

	String selectedChannel = null;
	String[] shareChannels = new String[] { "微信好友", "微信朋友圈" };
	private Context context;
	IWXAPI wxApi;
	/**
	 * A single request object is reused, so each share overwrites the previous transaction and
	 * message.
	 */
	SendMessageToWX.Req wxMessage = new SendMessageToWX.Req();

	public WeChatShare(Context context) {
		this.context = context;
		this.wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
	}

	/**
	 * Builds a transaction id by appending the current time in milliseconds: "video" becomes
	 * "video" followed by the millisecond count, and null gives only the count.
	 */
	private String appendTimestamp(String content) {
		if (content == null) {
			return String.valueOf(System.currentTimeMillis());
		}
		return content + System.currentTimeMillis();
	}

	public static byte[] toJpegBytes(Bitmap image, boolean shouldRecycle) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		// Quality 100 is the highest JPEG setting. The bitmap is recycled only after compress has
		// written its bytes, so the source can be freed when shouldRecycle is true.
		image.compress(Bitmap.CompressFormat.JPEG, 100,
				outputStream);
		if (shouldRecycle) {
			image.recycle();
		}
		byte[] bytes = outputStream.toByteArray();
		try {
			outputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bytes;
	}

	public String showShareChoice() {
		AlertDialog.Builder choiceDialog = new AlertDialog.Builder(context);
		choiceDialog.setItems(shareChannels, new ShareChannelListener(this))
				.create().show();
		// show() does not wait for a choice, so this returns selectedChannel as it stands when the
		// dialog opens.
		return selectedChannel;
	}

	public void shareVideo(String videoUrl, String title) {

		// registerApp is called on every share; when it returns false, only a log line is written
		// and no dialog opens.
		if (this.wxApi.registerApp("YOUR_WECHAT_APP_ID")) {
			WXVideoObject videoObject = new WXVideoObject();
			videoObject.videoUrl = videoUrl;
			WXMediaMessage wxMediaMessage = new WXMediaMessage(
					videoObject);
			wxMediaMessage.title = title;
			wxMediaMessage.thumbData = toJpegBytes(
					BitmapFactory.decodeResource(this.context.getResources(),
							R.drawable.app_logo), true);
			this.wxMessage.transaction = appendTimestamp("video");
			this.wxMessage.message = wxMediaMessage;
			// 加对话框
			showShareChoice();
		} else {
			Log.v("tishi", "微信注册失败");
		}
	}

	public void shareWebPage(String webpageUrl, String title, String description) {
		if (this.wxApi.registerApp("YOUR_WECHAT_APP_ID")) {
			WXWebpageObject webpageObject = new WXWebpageObject();
			webpageObject.webpageUrl = webpageUrl;
			WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
			mediaMessage.title = title;
			mediaMessage.description = description;
			mediaMessage.thumbData = toJpegBytes(
					BitmapFactory.decodeResource(this.context.getResources(),
							R.drawable.app_logo), true);
			this.wxMessage.transaction = appendTimestamp("webpage");
			this.wxMessage.message = mediaMessage;
			showShareChoice();
		} else {
			Log.v("tishi", "微信注册失败");
		}
	}
}
