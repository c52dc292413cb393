package cdv.nanan.mobilestation.Activity.home;

import cdv.nanan.mobilestation.tools.ValueHolder;

import java.util.ArrayList;

class HomeListLoader implements Runnable {
    final HomeActivity activity;

    HomeListLoader(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs off the UI thread for the item at selectedIndex; it replies 6 for a list, 8 for
        // null, and 15 when not ok.
        activity.detailHolder = (ValueHolder) activity.serverApi.getContent(activity.titleList.get(activity.selectedIndex).getTypeId());
        if (activity.detailHolder.ok) {
            HomeActivity.currentModules = (ArrayList) activity.detailHolder.value;
            if (HomeActivity.currentModules != null) {
                activity.homeHandler.sendEmptyMessage(6);
            } else {
                activity.homeHandler.sendEmptyMessage(8);
            }
        } else {
            activity.homeHandler.sendEmptyMessage(15);
        }
    }
}
