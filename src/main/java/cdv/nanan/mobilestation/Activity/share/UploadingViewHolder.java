/*
 * Groups the four text views of one upload row for UploadingAdapter, along with the owning
 * activity.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.widget.TextView;

class UploadingViewHolder {
	TextView titleView;
	TextView contentView;
	TextView nameView;
	TextView timeView;
	final UploadingActivity activity;
	
	UploadingViewHolder(UploadingActivity activity) {
		this.activity = activity;
	}
}
