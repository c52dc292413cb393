/*
 * Flips the shared controllerLayout between shown and gone on every touch event, moves included.
 * It returns false so the touch still reaches the view.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.view.MotionEvent;
import android.view.View;

class ControlToggleListener implements View.OnTouchListener {

	public boolean onTouch(View v, MotionEvent event) {
		if (HomeActivity.controllerLayout.isShown()) {
			HomeActivity.controllerLayout.setVisibility(View.GONE);
		} else {
			HomeActivity.controllerLayout.setVisibility(View.VISIBLE);
		}
		return false;
	}
}
