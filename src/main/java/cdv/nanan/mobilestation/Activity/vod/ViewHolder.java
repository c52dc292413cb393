package cdv.nanan.mobilestation.Activity.vod;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one grid cell's title and image views so the adapter can fill them after inflating.
 */
class ViewHolder {
	final NewVodActivity activity;
    TextView title;
    ImageView image;
    ViewHolder(NewVodActivity newvodactivity) {
    	activity = newvodactivity;
        image = null;
    }
}
