package cdv.nanan.mobilestation.Activity.home;

import android.util.Log;

class ReorderSearchLoader implements Runnable {
    final ReorderActivity activity;

    ReorderSearchLoader(ReorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.sortParam = activity.dataStore.post(activity.listUrl, activity.extras);
        Log.i("search", "searchItemres=" + activity.sortParam);
        // Code 2 is sent only for a non-null result, after the result is logged.
        if (activity.sortParam != null) {
            activity.handler.sendEmptyMessage(2);
        }
    }
}
