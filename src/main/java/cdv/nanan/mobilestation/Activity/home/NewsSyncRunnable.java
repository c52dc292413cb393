/*
 * Records a praise for the current article on a worker thread. Unless activity.praised is set, it
 * sends a praise request with 1 as the last argument. On success it stores the returned count
 * locally, inserting a row when none exists or updating the existing one. Message 6 is sent
 * afterwards in every case that completes, including when the article is already praised or the
 * request failed.
 */
package cdv.nanan.mobilestation.Activity.home;

import cdv.nanan.mobilestation.Activity.database.RecordStore;
import cdv.nanan.mobilestation.tools.ValueHolder;

class NewsSyncRunnable implements Runnable {
    final HomeTypeNewsActivity activity;

    NewsSyncRunnable(final HomeTypeNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RecordStore activityHelper = null;
        int sourceId = 0;

        activityHelper = RecordStore.getInstance(activity);

        // 确保点赞相关数据库已创建
        RecordStore.createPraiseTable(activityHelper.getDatabase());

        // The table is created just before this lookup, so the query works even on first use. A
        // result of -1 means no local row.
        sourceId = activityHelper.getPraiseId(activity.articleId, activity.articleKind);

        if (!activity.praised) {
            if (sourceId == -1) {
                activity.jsonHelper = (ValueHolder) activity.networkHelper.praise(activity, activity.articleKind,
                        activity.articleId, 1);

                if (activity.jsonHelper.ok) {
                    // The count comes back as a string and is parsed with Integer.valueOf below. A
                    // non-numeric value throws NumberFormatException on this thread, and message 6
                    // is then not sent.
                    activity.praiseCount = (String) activity.jsonHelper.value;
                    // 将当前的点赞数记录到本地
                    activityHelper.insertPraise(activity.articleId, activity.articleKind,
                            Integer.valueOf(activity.praiseCount));
                }

            } else {
                // 已经记录需要更新

                activity.jsonHelper = (ValueHolder) activity.networkHelper.praise(activity, activity.articleKind,
                        activity.articleId, 1);

                if (activity.jsonHelper.ok) {

                    activity.praiseCount = (String) activity.jsonHelper.value;
                    // Updates the existing row found by the lookup, using the same parsed count
                    // and 1 as the last argument.
                    activityHelper.updateClickCounts(sourceId,
                            Integer.valueOf(activity.praiseCount), 1);

                }
            }

        }
        activity.uiHandler.sendEmptyMessage(6);

    }
}
