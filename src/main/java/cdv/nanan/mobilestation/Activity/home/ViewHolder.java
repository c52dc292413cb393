/*
 * Holds the title and image views of one grid cell that GridAdapter inflates. Both views are
 * filled in right after creation.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    TextView title;
    ImageView image;
    final HomeDatileActivity activity;

    ViewHolder(final HomeDatileActivity activity) {
        this.activity = activity;
        image = null;
    }
}
