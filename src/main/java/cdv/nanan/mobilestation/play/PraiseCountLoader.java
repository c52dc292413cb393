/*
 * Loads the praise state for the praise button, checking the local RecordStore first, and posts
 * praiseHandler code 5 for not praised or 6 for praised after setting praiseCountText.
 */
package cdv.nanan.mobilestation.play;

import cdv.nanan.mobilestation.Activity.database.RecordStore;
import cdv.nanan.mobilestation.tools.ValueHolder;

 class PraiseCountLoader implements Runnable {
    final NewVideoPlayerActivity activity;

    PraiseCountLoader(NewVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RecordStore store = RecordStore.getInstance(activity);
        int praiseId = store.getPraiseId(NewVideoPlayerActivity.videoId, NewVideoPlayerActivity.videoType);
        int nativeClick;
        // -1 means no local record: the server is queried with a value of 0, and its count is
        // shown, or 0 when the call fails.
        if (praiseId == -1) {
            activity.loadResult = (ValueHolder) activity.apiClient.praise(activity,
                    NewVideoPlayerActivity.videoType, NewVideoPlayerActivity.videoId, 0);
            if (activity.loadResult.ok) {
                activity.praiseCountText = (String) activity.loadResult.value;
            } else {
                activity.praiseCountText = "0";
            }
            activity.praiseHandler.sendEmptyMessage(5);
        } else {
            nativeClick = store.getNativeClick(String.valueOf(praiseId));
            // With nativeClick 1 the stored count is shown as praised; otherwise code 5 shows
            // whatever praiseCountText already holds.
            if (nativeClick == 1) {
                activity.praiseCountText = String.valueOf(store.getClickCount(String.valueOf(praiseId)));
                activity.praiseHandler.sendEmptyMessage(6);
            } else {
                activity.praiseHandler.sendEmptyMessage(5);
            }
        }
    }
}
