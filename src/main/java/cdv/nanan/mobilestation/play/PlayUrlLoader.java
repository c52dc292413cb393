/*
 * Fetches the download URL for the current videoType and videoId on a worker thread and stores it
 * in playUrl. It then posts uiHandler code 4 to start the download, 5 when the URL is empty, or 6
 * when the lookup failed.
 */
package cdv.nanan.mobilestation.play;

import cdv.nanan.mobilestation.tools.ValueHolder;

 class PlayUrlLoader implements Runnable {
    final NewVideoPlayerActivity activity;

    PlayUrlLoader(NewVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadResult = (ValueHolder) activity.apiClient.getVideoDownload(NewVideoPlayerActivity.videoType,
                NewVideoPlayerActivity.videoId, activity);
        if (activity.loadResult.ok) {
            activity.playUrl = (String) activity.loadResult.value;
            if (!activity.playUrl.equals("")) {
                activity.uiHandler.sendEmptyMessage(4);
            } else {
                activity.uiHandler.sendEmptyMessage(5);
            }
        } else {
            activity.uiHandler.sendEmptyMessage(6);
        }
    }
}
