/*
 * Switches the share screen between two embedded tabs and starts the upload screen. A tab click
 * starts an activity through the LocalActivityManager and puts its decor view into shareMain. The
 * update button's visibility and the two tab backgrounds show which tab is active. The upload
 * button and the second tab both require AppConfig.isLoggedIn.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.AppConfig;

class ShareTabClickListener implements View.OnClickListener {
	RelativeLayout.LayoutParams layoutParams;
final ShareActivity activity;
ShareTabClickListener(ShareActivity activity){
	this.activity = activity;
	// One full-size layout is built once and reused for every view placed into shareMain.
	this.layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
			RelativeLayout.LayoutParams.FILL_PARENT);
}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.share_btn_update:
			// When AppConfig.isLoggedIn is false, upload and the "my" tab are blocked and a login
			// prompt is shown.
			if(AppConfig.isLoggedIn){
				activity.startActivity(new Intent(activity, UploadAddActivity.class));
			}else{
				activity.showAlert("用户未登录，请登录");
			}
			break;
		case R.id.share_back_layout1:
			// isShown() serves as the marker of the active tab, so colours change only when the
			// user actually switches tabs.
			if(activity.updateButton.isShown()){
			activity.updateButton.setVisibility(View.GONE);
			activity.userLayout.setBackgroundColor(activity.getResources().getColor(R.color.danblue));
			activity.myLayout.setBackgroundColor(Color.WHITE);
			}
			activity.userIntent.setClass(activity,UserUploadActivity.class);
			activity.userView = activity.getLocalActivityManager().startActivity(
					"UserUploadActivity", activity.userIntent).getDecorView();
			break;
		case R.id.share_back_layout2:
			if(AppConfig.isLoggedIn){
			if(!activity.updateButton.isShown()){
				activity.updateButton.setVisibility(View.VISIBLE);
			activity.userLayout.setBackgroundColor(Color.WHITE);
			activity.myLayout.setBackgroundColor(activity.getResources().getColor(R.color.danblue));
			}
			activity.userIntent.setClass(activity,MyUploadActivity.class);
			activity.userView = activity.getLocalActivityManager().startActivity(
					"MyUploadActivity", activity.userIntent).getDecorView();
			}else{
				activity.showAlert("用户未登录，请登录");
			}
			break;
		}
		// This runs for every clicked id, including the upload button and a refused login, and
		// re-adds whatever userView holds at that moment.
		activity.shareMain.removeAllViews();
		activity.shareMain.addView(activity.userView, layoutParams);
	}
	
}
