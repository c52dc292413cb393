/*
 * Copies the selected spinner position into channelIndex before calling onChannelSelected, so that
 * call sees the new index. Clearing the selection changes nothing.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
	final HomeActivity activity;
	
	SpinnerSelectListener(HomeActivity homeactivity) {
		activity = homeactivity;
	}

	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		activity.channelIndex = position;
		activity.onChannelSelected();
	}

	public void onNothingSelected(AdapterView parent) {
	}
}
