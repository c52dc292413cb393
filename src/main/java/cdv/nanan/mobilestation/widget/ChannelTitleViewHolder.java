/*
 * Holds a channel title row's text view along with the ChannelTitleAdapter that created it.
 */
package cdv.nanan.mobilestation.widget;

import android.widget.TextView;

/**
 * Stored in the row's tag so recycled channel title rows skip findViewById.
 */
class ChannelTitleViewHolder {
	final ChannelTitleAdapter adapter;
	TextView titleView;

	ChannelTitleViewHolder(ChannelTitleAdapter adapter) {
		this.adapter = adapter;
	}
}
