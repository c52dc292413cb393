/*
 * Holds one title row's text view, found once at inflation, together with its ColumnTitleAdapter.
 */
package cdv.nanan.mobilestation.widget;

import android.widget.TextView;

/**
 * Stored in the row's tag so recycled title rows skip findViewById.
 */
class ColumnTitleHolder {
	final ColumnTitleAdapter adapter;
	TextView titleView;

	ColumnTitleHolder(ColumnTitleAdapter adapter) {
		this.adapter = adapter;
	}
}
