/*
 * Holds the title and image views of one grid cell; TopMenuGridAdapter.getView fills them in.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.widget.ImageView;
import android.widget.TextView;

class TopMenuGridHolder {
    final NewTopMenuActivity activity;
    TextView titleView;
    ImageView imageView;

    TopMenuGridHolder(NewTopMenuActivity activity) {
        this.activity = activity;
        imageView = null;
    }
}
