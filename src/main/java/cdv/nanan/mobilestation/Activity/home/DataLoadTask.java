package cdv.nanan.mobilestation.Activity.home;

import java.util.ArrayList;

import cdv.nanan.mobilestation.data.GroupInfo;
import cdv.nanan.mobilestation.tools.ValueHolder;

class DataLoadTask implements Runnable {
    final HomeActivity activity;

    DataLoadTask(HomeActivity homeactivity) {
        activity = homeactivity;
    }

    /**
     * Runs off the UI thread and reports through loadHandler: 11 when groups load, 8 when they are
     * null, 15 when the result is not enabled.
     */
    public void run() {
        activity.loadResult = (ValueHolder)activity.dataLoader.load();
        if (activity.loadResult.enabled) {
            activity.channelGroups = (ArrayList)activity.loadResult.value;
            if (activity.channelGroups != null) {
                if (((GroupInfo)activity.channelGroups.get(0)).getMembers().size() >= 0) {
                	activity.loadHandler.sendEmptyMessage(11);
                } else {
                    activity.loadHandler.sendEmptyMessage(8);
                }
            } else {
                activity.loadHandler.sendEmptyMessage(8);
            }
        } else {
            activity.loadHandler.sendEmptyMessage(15);
        }
    }
}
