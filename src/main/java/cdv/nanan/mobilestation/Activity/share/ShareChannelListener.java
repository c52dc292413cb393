/*
 * Sends the prepared WeChat message to the channel picked in a dialog and records that choice on
 * the share.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.content.DialogInterface;

/**
 * The chosen channel of a share: 0 sends the message to a WeChat friend, 1 to Moments.
 */
class ShareChannelListener implements DialogInterface.OnClickListener {
	final WeChatShare share;

	ShareChannelListener(WeChatShare share) {
		this.share = share;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		share.selectedChannel = share.shareChannels[which];
		// The dialog index is used directly as the scene, so the order of shareChannels must match
		// the scene values.
		share.wxMessage.scene = which;
		share.wxApi.sendReq(share.wxMessage);
		dialog.dismiss();
	}
}
