/*
 * Turns download status codes into short messages for the user. Codes 2, 4, 5 and 6 go through
 * activity.showMessage, code 3 shows a Toast directly, and any other code is ignored.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

  class DownloadMessageHandler extends Handler {

		final HomeActivity activity;

		DownloadMessageHandler(HomeActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 2:
				activity.showMessage("文件已经存在");
				break;
			case 3:
				Toast.makeText(activity, "文件正在下载", Toast.LENGTH_SHORT).show();
				break;
			case 4:
				activity.showMessage("下载失败，文件可能已经存在");
				break;
			case 5:
				activity.showMessage("开始下载");
				break;
			case 6:
				activity.showMessage("视频正在下载中!");
				break;
			}
		}
	}
