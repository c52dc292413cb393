/*
 * Posts activity.params to sortUrl, keeps the reply in sortReply, and sends code 0 only when the
 * reply is non-null.
 */
package cdv.nanan.mobilestation.Activity.home;

class ReorderLoader implements Runnable {
    final ReorderActivity activity;

    ReorderLoader(ReorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.sortReply = activity.dataStore.post(activity.sortUrl, activity.params);
        if (activity.sortReply != null) {
            activity.handler.sendEmptyMessage(0);
        }
    }
}
