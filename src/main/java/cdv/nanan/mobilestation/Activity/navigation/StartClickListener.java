/*
 * Handles the welcome tour's start button. It records the first-start flag that
 * NavigationActivity.onCreate tests, opens the home screen and finishes the navigation activity.
 * Clicks from views with any other id do nothing.
 */
package cdv.nanan.mobilestation.Activity.navigation;

import android.content.Intent;
import android.view.View;

import cdv.nanan.mobilestation.Activity.home.HomeActivity;
import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.PrefsHelper;

class StartClickListener implements View.OnClickListener {
    final NavigationActivity activity;

    StartClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.startBtn:
             {
                 PrefsHelper.setFirstStartFlag(this.activity);
                 Intent intent = new Intent(this.activity, HomeActivity.class);
                 this.activity.startActivity(intent);
                 this.activity.finish();
            }
                break;
        }
    }
}
