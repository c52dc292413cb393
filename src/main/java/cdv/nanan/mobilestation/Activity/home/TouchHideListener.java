/*
 * Touch listener that hides the schedule view as soon as a move event arrives while the view is
 * showing. Returning false lets the touched view still handle the event normally.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.view.MotionEvent;
import android.view.View;

class TouchHideListener implements View.OnTouchListener {
    final HomeActivity activity;

    TouchHideListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && this.activity.scheduleView != null && this.activity.scheduleView.isShown()) {
            this.activity.scheduleView.setVisibility(View.GONE);
        }
        return false;
    }
}
