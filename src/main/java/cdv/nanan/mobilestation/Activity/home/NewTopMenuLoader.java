package cdv.nanan.mobilestation.Activity.home;

import cdv.nanan.mobilestation.tools.ValueHolder;

import java.util.ArrayList;

class NewTopMenuLoader implements Runnable {
    final NewTopMenuActivity activity;

    NewTopMenuLoader(NewTopMenuActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs off the UI thread; code 1 means items loaded, 2 a null list, and 15 a holder that is
     * not ok.
     */
    @Override
    public void run() {
        activity.serverApi = (ValueHolder) activity.httpClient.getTypes(activity.loginUid);
        if (activity.serverApi.ok) {
            NewTopMenuActivity.items = (ArrayList) activity.serverApi.value;
            if (NewTopMenuActivity.items != null) {
                activity.uiHandler.sendEmptyMessage(1);
            } else {
                activity.uiHandler.sendEmptyMessage(2);
            }
        } else {
            activity.uiHandler.sendEmptyMessage(15);
        }
    }
}
