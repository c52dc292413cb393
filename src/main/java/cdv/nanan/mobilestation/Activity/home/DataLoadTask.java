package cdv.nanan.mobilestation.Activity.home;

import java.util.ArrayList;

import cdv.nanan.mobilestation.tools.ValueHolder;

class DataLoadTask implements Runnable {
    final HomeActivity activity;

    DataLoadTask(HomeActivity homeactivity) {
        activity = homeactivity;
    }

    /**
     * Runs off the UI thread and reports through loadHandler: 11 when the first group has members,
     * 8 when there is none or it has no members, 15 when the result is not ok.
     */
    public void run() {
        activity.loadResult = (ValueHolder)activity.dataLoader.getIndex();
        if (activity.loadResult.ok) {
            activity.moduleList = (ArrayList)activity.loadResult.value;
            if (activity.moduleList != null && !activity.moduleList.isEmpty()) {
                if (activity.moduleList.get(0).getMembers().size() > 0) {
                	activity.homeHandler.sendEmptyMessage(11);
                } else {
                    activity.homeHandler.sendEmptyMessage(8);
                }
            } else {
                activity.homeHandler.sendEmptyMessage(8);
            }
        } else {
            activity.homeHandler.sendEmptyMessage(15);
        }
    }
}
