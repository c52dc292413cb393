/*
 * Closes datePopup if it is showing and clears the field, so later checks see no popup. Returning
 * false lets the touch go on to the view.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.view.MotionEvent;
import android.view.View;

class DismissPopupListener implements View.OnTouchListener {

	final HomeActivity activity;

	DismissPopupListener(HomeActivity homeactivity) {
		activity = homeactivity;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (activity.datePopup != null && activity.datePopup.isShowing()) {
			activity.datePopup.dismiss();
			activity.datePopup = null;
		}
		return false;
	}
}
