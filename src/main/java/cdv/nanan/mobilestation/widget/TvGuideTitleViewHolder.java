package cdv.nanan.mobilestation.widget;

import android.widget.TextView;

/**
 * Stored in the row's tag so recycled title rows skip findViewById.
 */
class TvGuideTitleViewHolder {
	final TvGuideTitleAdapter2 adapter;
	TextView titleView;

	TvGuideTitleViewHolder(TvGuideTitleAdapter2 adapter) {
		this.adapter = adapter;
	}
}
