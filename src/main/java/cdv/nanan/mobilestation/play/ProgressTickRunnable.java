/*
 * While the player activity is not destroyed, each run sends message 1 to its praiseHandler and
 * schedules activity.progressThread on that handler 300 ms later.
 */
package cdv.nanan.mobilestation.play;

class ProgressTickRunnable implements java.lang.Runnable {
    final NewVideoPlayerActivity activity;
    
    ProgressTickRunnable(NewVideoPlayerActivity activity) {
        this.activity = activity;
    }
    
    public void run() {
        if (!activity.destroyed) {
            activity.praiseHandler.sendEmptyMessage(1);
            activity.praiseHandler.postDelayed(activity.progressThread, 300);
        }
    }
}
