/*
 * Fetches activity.requestUrl into activity.userId and sends code 2 only for a non-null reply, so
 * PlayRecordHandler can start playback.
 */
package cdv.nanan.mobilestation.Activity.home;

class PlayRecordItemLoader implements Runnable {
    final PlayRecordActiviy activity;

    PlayRecordItemLoader(PlayRecordActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.userId = activity.dataStore
                .fetch(activity.requestUrl);
        if (activity.userId != null) {
            activity.handler.sendEmptyMessage(2);
        }
    }
}
