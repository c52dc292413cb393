package cdv.nanan.mobilestation.Activity.share;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import cdv.nanan.mobilestation.R;

import java.io.ByteArrayOutputStream;

/**
 * Each share builds a message into wxMessage, then asks which channel to use through
 * ShareChannelListener.
 */
public class WeChatShare {

	String selectedChannel = null;
	String[] shareChannels = new String[] { "微信好友", "微信朋友圈" };
	private Context context;
	com.tencent.mm.sdk.a.b wxApi;
	/**
	 * One message object is reused, so each share overwrites the one before it.
	 */
	com.tencent.mm.sdk.a.d wxMessage = new com.tencent.mm.sdk.a.d();

	public WeChatShare(Context context) {
		this.context = context;
		this.wxApi = com.tencent.mm.sdk.a.e.a(context, "YOUR_WECHAT_APP_ID", true);
	}

	/**
	 * Appends the current time in milliseconds, e.g. "video" followed by those digits. A null
	 * input gives the digits alone.
	 */
	private String appendTimestamp(String content) {
		if (content == null) {
			return String.valueOf(System.currentTimeMillis());
		}
		return content + System.currentTimeMillis();
	}

	/**
	 * Encodes as JPEG at quality 100. With shouldRecycle true the bitmap cannot be used after this
	 * call. Closing a ByteArrayOutputStream has no effect.
	 */
	public static byte[] toJpegBytes(Bitmap image, boolean shouldRecycle) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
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
		// show() does not wait for a choice, so this returns selectedChannel as it was before.
		// That is null until the listener sets it.
		return selectedChannel;
	}

	public void shareVideo(String videoTitle, String videoContent) {

		if (this.wxApi.a("YOUR_WECHAT_APP_ID")) {
			com.tencent.mm.sdk.a.j videoObject = new com.tencent.mm.sdk.a.j();
			videoObject.a = videoTitle;
			com.tencent.mm.sdk.a.g wxMediaMessage = new com.tencent.mm.sdk.a.g(
					videoObject);
			wxMediaMessage.b = videoContent;
			// The decoded logo is used only here, so it is recycled right after encoding.
			wxMediaMessage.d = toJpegBytes(
					BitmapFactory.decodeResource(this.context.getResources(),
							R.drawable.app_logo), true);
			this.wxMessage.a = appendTimestamp("video");
			this.wxMessage.b = wxMediaMessage;
			// 加对话框
			showShareChoice();
		} else {
			Log.v("tishi", "微信注册失败");
		}
	}

	public void shareWebPage(String title, String content, String videoUrl) {
		if (this.wxApi.a("YOUR_WECHAT_APP_ID")) {
			com.tencent.mm.sdk.a.k webpageObject = new com.tencent.mm.sdk.a.k();
			webpageObject.a = title;
			com.tencent.mm.sdk.a.g mediaMessage = new com.tencent.mm.sdk.a.g(webpageObject);
			mediaMessage.b = content;
			mediaMessage.c_3 = videoUrl;
			mediaMessage.d = toJpegBytes(
					BitmapFactory.decodeResource(this.context.getResources(),
							R.drawable.app_logo), true);
			this.wxMessage.a = appendTimestamp("webpage");
			this.wxMessage.b = mediaMessage;
			showShareChoice();
		} else {
			Log.v("tishi", "微信注册失败");
		}
	}
}
