/*
 * Fetches play info from the activity's playInfoUrl off the UI thread, stores it in playInfo, and
 * posts message 1 only when non-null.
 */
package cdv.nanan.mobilestation.Activity.vod;

class FetchPlayUrlRunnable implements Runnable {
    final NewVodActivity activity;

    FetchPlayUrlRunnable(NewVodActivity newvodactivity) {
        this.activity = newvodactivity;
    }

    public void run() {
    	activity.playInfo = activity.playClient.fetch(activity.playInfoUrl);
        if (activity.playInfo != null)
        	activity.handler.sendEmptyMessage(1);
    }
}
