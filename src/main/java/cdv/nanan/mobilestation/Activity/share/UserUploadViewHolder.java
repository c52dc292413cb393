/*
 * Groups the four text views of one row for UserUploadAdapter, along with the owning activity.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.widget.TextView;

class UserUploadViewHolder {
	TextView titleView;
	TextView contentView;
	TextView nameView;
	TextView timeView;
	final UserUploadActivity activity;
	
	UserUploadViewHolder(UserUploadActivity activity) {
		this.activity = activity;
	}
}
