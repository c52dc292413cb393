/*
 * Holds the name text view of one channel row, along with its owning activity.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.widget.TextView;

class ChannelViewHolder {
	TextView nameView;
	final ChannelActivity activity;
	
	ChannelViewHolder(ChannelActivity activity) {
		this.activity = activity;
	}
}
