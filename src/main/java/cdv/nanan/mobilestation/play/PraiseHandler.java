/*
 * Main-thread handler that applies praise results to the static praise views and the praised flag,
 * and also refreshes playback time. Codes 5 and 6 come from PraiseCountLoader and 7 from
 * PraiseRunnable after a praise attempt; code 1 updates the current time label and the seek bar.
 */
package cdv.nanan.mobilestation.play;

import android.os.Handler;
import android.os.Message;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.TimeFormatter;
import cdv.nanan.mobilestation.tools.UiHelper;

 class PraiseHandler extends Handler {
    final NewVideoPlayerActivity activity;

    PraiseHandler(NewVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 5:
                NewVideoPlayerActivity.praiseImage.setBackgroundResource(R.drawable.clicksupport_btn_selector_nomal);
                NewVideoPlayerActivity.praiseCount.setText("(" + activity.praiseCountText + ")");
                // White text marks the unpraised state; red, 0xffff0000, in codes 6 and 7 marks it
                // praised.
                NewVideoPlayerActivity.praiseCount.setTextColor(0xffffffff);
                activity.praised = false;
                break;
            case 6:
                NewVideoPlayerActivity.praiseImage.setBackgroundResource(R.drawable.clicksupport_btn_selector_press);
                NewVideoPlayerActivity.praiseCount.setText("(" + activity.praiseCountText + ")");
                NewVideoPlayerActivity.praiseCount.setTextColor(0xffff0000);
                activity.praised = true;
                break;
            case 7:
                // praised still holds its value from before PraiseRunnable ran, since that
                // runnable never changes it, so a second tap after a success gets the duplicate
                // toast.
                if (activity.praised) {
                    UiHelper.showToastWithDuration(activity, "不能重复点赞", 200);
                } else {
                    UiHelper.showToastWithDuration(activity, "点赞成功", 200);
                    NewVideoPlayerActivity.praiseImage.setBackgroundResource(R.drawable.clicksupport_btn_selector_press);
                    NewVideoPlayerActivity.praiseCount.setText("(" + activity.praiseCountText + ")");
                    NewVideoPlayerActivity.praiseCount.setTextColor(0xffff0000);
                    activity.praised = true;
                }
                break;
            case 1:
                // The position is read once for the label and again for the seek bar, so the two
                // can differ slightly.
                if (activity.videoView != null) {
                    activity.currentTimeView
                            .setText(new TimeFormatter(activity.videoView.getCurrentPosition())
                                    .formatDuration());
                    if (activity.videoView != null) {
                        activity.updateSeekBar(activity.videoView.getCurrentPosition());
                    }
                }

                break;
        }
    }
}
