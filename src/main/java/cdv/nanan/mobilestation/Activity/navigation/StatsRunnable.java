/*
 * Posts the activity's params to the stats endpoint on the worker thread that runs it. When the
 * post returns non-null, it sends message 3 to the activity's handler.
 */
package cdv.nanan.mobilestation.Activity.navigation;

class StatsRunnable implements Runnable {
    final NavigationActivity activity;

    StatsRunnable(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.statsClient
                .post("http://stats.example:8083/cms/index.php?r=Mobile/Pvdown",
                        this.activity.params) != null)
            this.activity.handler.sendEmptyMessage(3);
    }
}
