/*
 * Shows the shared poster bitmap in the poster image when message 4 arrives; other codes are
 * ignored and exceptions are printed.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.os.Handler;
import android.os.Message;

class ImageUpdateHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 4:
				HomeActivity.posterImage.setImageBitmap(HomeActivity.posterBitmap);
				break;

			default:
				break;
			}
			super.handleMessage(msg);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
