/*
 * Runs on the looper of the thread that builds it and turns load results into changes to
 * NewTopMenuActivity's static grid view or a toast; codes other than 1, 2 and 15 are ignored.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.os.Handler;
import android.os.Message;

import cdv.nanan.mobilestation.tools.UiHelper;

/**
 * The menu's category grid: 1 shows the loaded categories, 2 an empty list, 15 a failed request.
 */
class LoginCheckHandler extends Handler {
    final NewTopMenuActivity activity;

    LoginCheckHandler(NewTopMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                NewTopMenuActivity.gridView.setAdapter(new TopMenuGridAdapter(activity));
                // The click listener is given this handler, not the activity.
                NewTopMenuActivity.gridView.setOnItemClickListener(new NewTopMenuItemClickListener(this));
                break;
            case 2:
                UiHelper.showToast(activity, "暂无数据");
                break;
            case 15:
                UiHelper.showToast(activity, "网络请求失败，请稍后再试");
                break;
        }
    }
}
