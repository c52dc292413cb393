/*
 * Loads the praise count for the current article on a worker thread and signals uiHandler. With no
 * local record, it asks the server with 0 as the last praise argument, sets praiseCount to the
 * reply (or "0" on failure) and sends 4. With a local record, it uses the stored count and sends 5
 * when the local click flag is 1.
 */
package cdv.nanan.mobilestation.Activity.home;

import cdv.nanan.mobilestation.Activity.database.RecordStore;
import cdv.nanan.mobilestation.tools.ValueHolder;

class NewsCountRunnable implements Runnable {
    final HomeTypeNewsActivity activity;

    NewsCountRunnable(final HomeTypeNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RecordStore store = null;
        int praiseId = 0;

        store = RecordStore.getInstance(activity);

        praiseId = store.getPraiseId(activity.articleId, activity.articleKind);

        // getPraiseId returns -1 when no local row exists for this article id and kind.
        if (praiseId == -1) {

            activity.jsonHelper = (ValueHolder) activity.networkHelper.praise(activity, activity.articleKind,
                    activity.articleId, 0);

            if (activity.jsonHelper.ok) {
                activity.praiseCount = (String) activity.jsonHelper.value;
            } else {
                activity.praiseCount = "0";
            }
            activity.uiHandler.sendEmptyMessage(4);
        } else {
            // 是否从本地中读取信息
            int isClicked = store.getNativeClick(String.valueOf(praiseId));

            // A local click flag of 1 means the stored count is used (message 5). Otherwise
            // message 4 leaves praiseCount unchanged.
            if (isClicked == 1) {
                int counts = store.getClickCount(String.valueOf(praiseId));
                activity.praiseCount = String.valueOf(counts);
                activity.uiHandler.sendEmptyMessage(5);
            } else {
                activity.uiHandler.sendEmptyMessage(4);
            }

        }

    }
}
