/*
 * Touch listener on the video view that flips the control panel on every touch event, including
 * moves and releases, and returns false so the view still handles the event.
 */
package cdv.nanan.mobilestation.play;

import android.view.MotionEvent;
import android.view.View;

 class TouchToggleListener implements View.OnTouchListener {
    final NewVideoPlayerActivity activity;

    TouchToggleListener(NewVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.controlLayout.isShown()) {
            activity.controlLayout.setVisibility(View.GONE);
        } else {
            activity.controlLayout.setVisibility(View.VISIBLE);
        }
        return false;
    }
}
