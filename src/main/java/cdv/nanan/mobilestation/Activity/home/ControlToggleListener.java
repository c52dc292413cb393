package cdv.nanan.mobilestation.Activity.home;

import android.view.MotionEvent;
import android.view.View;

class ControlToggleListener implements View.OnTouchListener {

	public boolean onTouch(View v, MotionEvent event) {
		if (HomeActivity.controllerLayout.isShown()) {
			// 8 and 0 are View.GONE and View.VISIBLE. Returning false lets the touch carry on.
			HomeActivity.controllerLayout.setVisibility(8);
		} else {
			HomeActivity.controllerLayout.setVisibility(0);
		}
		return false;
	}
}
