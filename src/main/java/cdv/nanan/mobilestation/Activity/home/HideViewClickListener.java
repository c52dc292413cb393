/*
 * Click listener that hides the activity's web container with GONE, so the container also stops
 * taking layout space.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.view.View;

class HideViewClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HideViewClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.webContainer.setVisibility(View.GONE);
    }
}
