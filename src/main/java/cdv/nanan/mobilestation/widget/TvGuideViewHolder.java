/*
 * Holds the name and date TextViews of one TvGuideProgramAdapter row, so a recycled row can be
 * refilled without new view lookups.
 */
package cdv.nanan.mobilestation.widget;

import android.widget.TextView;

class TvGuideViewHolder {
	final TvGuideProgramAdapter adapter;
	TextView nameView;
	TextView dateView;

	TvGuideViewHolder(TvGuideProgramAdapter adapter) {
		this.adapter = adapter;
	}
}
