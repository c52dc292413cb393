/*
 * Holds the title, time, status and size text views of one list row, together with the owning
 * UploadFinishActivity.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.widget.TextView;

class ItemViewHolder {

	ItemViewHolder(UploadFinishActivity activity) {
		this.activity = activity;
	}

	final UploadFinishActivity activity;
	TextView titleView;
	TextView timeView;
	TextView statusView;
	TextView sizeView;
	
}
