/*
 * Holds one grid cell's title and image views while TopMenuAdapter fills the cell.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.widget.ImageView;
import android.widget.TextView;

class GridViewHolder
{

	final TopMenuActivity activity;
	TextView titleView;
	ImageView imageView;

	GridViewHolder(TopMenuActivity activity)
	{
		this.activity = activity;
		imageView = null;
	}

}
