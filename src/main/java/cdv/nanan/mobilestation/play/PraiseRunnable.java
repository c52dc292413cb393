/*
 * Sends one praise for the current video on a worker thread and keeps the local praise table in
 * step. It ensures the table exists and sends a praise with value 1 only when the activity is not
 * yet praised and the id is non-empty. It then records the returned count by inserting a new row
 * or updating the existing one. Code 7 is posted in every case, so PraiseHandler can report
 * success or a duplicate.
 */
package cdv.nanan.mobilestation.play;

import cdv.nanan.mobilestation.Activity.database.RecordStore;
import cdv.nanan.mobilestation.tools.ValueHolder;

 class PraiseRunnable implements Runnable {
    final NewVideoPlayerActivity activity;

    PraiseRunnable(NewVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RecordStore store = RecordStore.getInstance(activity);
        RecordStore.createPraiseTable(store.getDatabase());
        int praiseId = store.getPraiseId(NewVideoPlayerActivity.videoId, NewVideoPlayerActivity.videoType);
        if (!activity.praised) {
            if (praiseId == -1) {
                if (NewVideoPlayerActivity.videoId != null && NewVideoPlayerActivity.videoId.length() != 0) {
                    activity.loadResult = (ValueHolder) activity.apiClient.praise(activity,
                            NewVideoPlayerActivity.videoType, NewVideoPlayerActivity.videoId, 1);
                    if (activity.loadResult.ok) {
                        activity.praiseCountText = (String) activity.loadResult.value;
                        // praiseCountText must be a decimal integer here, or Integer.valueOf
                        // throws NumberFormatException.
                        store.insertPraise(NewVideoPlayerActivity.videoId,
                                NewVideoPlayerActivity.videoType, Integer.valueOf(activity.praiseCountText));
                    }
                }
            } else {
                if (NewVideoPlayerActivity.videoId != null && NewVideoPlayerActivity.videoId.length() != 0) {
                    activity.loadResult = (ValueHolder) activity.apiClient.praise(activity,
                            NewVideoPlayerActivity.videoType, NewVideoPlayerActivity.videoId, 1);
                    if (activity.loadResult.ok) {
                        activity.praiseCountText = (String) activity.loadResult.value;
                        store.updateClickCounts(praiseId, Integer.valueOf(activity.praiseCountText),
                                1);
                    }
                }
            }
        }
        activity.praiseHandler.sendEmptyMessage(7);
    }
}
