/*
 * Submits a praise for the current item on a worker thread and reports to HomeHandler. The server
 * is called with flag 1, and the returned count goes into a new local record or updates the
 * existing one. Message 20 or 15 follows.
 */
package cdv.nanan.mobilestation.Activity.home;

import cdv.nanan.mobilestation.Activity.database.RecordStore;
import cdv.nanan.mobilestation.tools.ValueHolder;

class PraiseTask implements Runnable {
    final HomeActivity activity;

    PraiseTask(HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        final RecordStore recordStore = RecordStore.getInstance(activity);
        RecordStore.createPraiseTable(recordStore.getDatabase());
        //将点击的节目名称，节目类型查询表中是否存在
        int praiseId = recordStore.getPraiseId(HomeActivity.playName, HomeActivity.playType);
        //如果未点赞过，则提交点赞并更新本地数据
        // 20 reports the praise (or that it was already given); 15 a request that did not go through.
        int reply = HomeActivity.isPraised ? 20 : 15;
        // With isPraised already true, no request is made and reply stays 20.
        if (HomeActivity.isPraised == false) {
            if (praiseId == -1) {
                // A null or empty playName skips the request, so reply stays 15.
                if (HomeActivity.playName != null && HomeActivity.playName.length() != 0) {
                    activity.requestResult = (ValueHolder) activity.apiClient
                    .praise(activity, HomeActivity.playType, HomeActivity.playName, 1);
                    if (activity.requestResult.ok) {
                        HomeActivity.praiseCount = (String)activity.requestResult.value;
                        recordStore.insertPraise(HomeActivity.playName, HomeActivity.playType, Integer.valueOf(HomeActivity.praiseCount));
                        // isPraised stays false so that HomeHandler's message 20 takes its success
                        // branch, which sets it true.
                        HomeActivity.isPraised = false;
                        reply = 20;
                    }
                }
                
            }
            else {
                if (HomeActivity.playName != null && HomeActivity.playName.length() != 0) {
                    activity.requestResult = (ValueHolder) activity.apiClient
                    .praise(activity, HomeActivity.playType, HomeActivity.playName, 1);
                    if (activity.requestResult.ok) {
                        HomeActivity.praiseCount = (String)activity.requestResult.value;
                        // An existing record is updated with the returned count and 1, rather than
                        // a second record being inserted.
                        recordStore.updateClickCounts(praiseId, Integer.valueOf(HomeActivity.praiseCount), 1);
                        HomeActivity.isPraised = false;
                        reply = 20;
                    }
                }
            }
        }
        
        activity.homeHandler.sendEmptyMessage(reply);
    }
}
