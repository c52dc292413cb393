/*
 * Posts activity.extras to listUrl, stores and logs the reply in searchReply, and sends code 2 to
 * the handler only when the reply is non-null.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.util.Log;

class ReorderSearchLoader implements Runnable {
    final ReorderActivity activity;

    ReorderSearchLoader(ReorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.searchReply = activity.dataStore.post(activity.listUrl, activity.extras);
        // The reply is logged even when it is null.
        Log.i("search", "searchItemres=" + activity.searchReply);
        if (activity.searchReply != null) {
            activity.handler.sendEmptyMessage(2);
        }
    }
}
