/*
 * Turns integer status codes posted to it into feedback on the player activity. Codes 2, 4, 5 and
 * 6 open a dialog through activity.showDialog, code 3 shows a short toast, and code 1 or any
 * unknown code does nothing.
 */
package cdv.nanan.mobilestation.play;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class DownloadStatusHandler extends Handler {
    final NewVideoPlayerActivity activity;
    
    DownloadStatusHandler(NewVideoPlayerActivity activity) {
        super();
        this.activity = activity;
    }
    
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
        // Code 1 shares the default branch, so it gives no feedback.
        case 1:
        default:
            return;
        case 2:
            activity.showDialog("文件已经存在");
            return;
        case 3:
            Toast.makeText(activity, "文件正在下载", Toast.LENGTH_SHORT).show();
            return;
        case 4:
            activity.showDialog("下载失败，文件可能已经存在");
            return;
        case 5:
            activity.showDialog("开始下载");
            return;
        // Reports lack of storage space and, as the last case, needs no return.
        case 6:
            activity.showDialog("存储空间不足");
        }
    }
}
