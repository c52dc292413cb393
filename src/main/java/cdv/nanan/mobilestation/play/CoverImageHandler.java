/*
 * Shows the activity's already loaded ad bitmap in its ad image view when message 4 arrives, and
 * ignores every other message.
 */
package cdv.nanan.mobilestation.play;

import android.os.Handler;
import android.os.Message;

class CoverImageHandler extends Handler {
    final NewVideoPlayerActivity activity;
    
    CoverImageHandler(NewVideoPlayerActivity activity) {
        super();
        this.activity = activity;
    }
    
    public void handleMessage(Message msg) {
        // Any exception from the view update is printed and swallowed, so it does not escape the
        // message loop.
        try {
            switch(msg.what) {
            case 4:
                activity.adImage.setImageBitmap(activity.adBitmap);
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
