package cdv.nanan.mobilestation.Activity.home;

import android.view.MotionEvent;
import android.view.View;

class DismissPopupListener implements View.OnTouchListener {

	final HomeActivity activity;

	DismissPopupListener(HomeActivity homeactivity) {
		activity = homeactivity;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
			// Cleared to null so later checks see no popup. Returning false lets the touch pass
			// on.
			activity.popupWindow = null;
		}
		return false;
	}
}
