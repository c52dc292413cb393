/*
 * Handles a tap in the home screen's program dropdown. The first row reopens the date popup. Any
 * other row selects a program from the first program list, updates the shared title and play state
 * on HomeActivity, and starts the content loader on a new thread with a URL built from the program
 * id, type and login info.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.view.View;
import android.widget.AdapterView;

import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.PrefsHelper;
import cdv.nanan.mobilestation.tools.UiHelper;

class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    final HomeActivity activity;

    DropdownItemClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is not a program, so program rows are offset by one: position 3 maps to
        // getPrograms().get(2).
        if (position == 0) {
            this.activity.prepareDropdown();
            this.activity.datePopup.showAsDropDown(view, 0, 0);
            return;
        }
        this.activity.selectedName = this.activity.programList.get(0).getPrograms().get(position - 1).getTitle();
        if (!this.activity.selectedName.equals("")) {
            HomeActivity.titleText.setText(this.activity.selectedName);
        }
        String programId = this.activity.programList.get(0).getPrograms().get(position - 1).getId();
        String programType = this.activity.programList.get(0).getPrograms().get(position - 1).getType();
        HomeActivity.playType = programType;
        HomeActivity.playName = programId;
        HomeActivity.playTitleText.setText(this.activity.selectedName);
        String loginInfo = PrefsHelper.getPref(this.activity, "CDV_loginxml", "CDV_ORLOGIN");
        // A logged-out user gets an empty login string, so the URL is built without the stored
        // CDV_ORLOGIN value.
        if (!AppConfig.isLoggedIn) {
            loginInfo = "";
        }
        HomeActivity.isPlaying = false;
        HomeActivity.contentType = "vod";
        this.activity.requestUrl = UiHelper.buildRetUrl(this.activity, programId, programType, loginInfo);
        new Thread(this.activity.contentLoader).start();
    }
}
