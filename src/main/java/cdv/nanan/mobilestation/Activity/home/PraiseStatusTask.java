/*
 * Checks whether the current item was praised and reports it to HomeHandler. A local record with
 * its native-click value at 1 gives the stored count and message 19. With no local record, the
 * server is asked for the count with flag 0, and message 18 is sent.
 */
package cdv.nanan.mobilestation.Activity.home;

import cdv.nanan.mobilestation.Activity.database.RecordStore;
import cdv.nanan.mobilestation.tools.ValueHolder;

class PraiseStatusTask implements Runnable {
    final HomeActivity activity;

    PraiseStatusTask(HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        final RecordStore recordStore = RecordStore.getInstance(activity);
        int praiseId = recordStore.getPraiseId(HomeActivity.playName, HomeActivity.playType);
        //如果未点赞过
        if (praiseId == -1) {
            activity.requestResult = (ValueHolder) activity.apiClient
            .praise(activity, HomeActivity.playType, HomeActivity.playName, 0);
            if (activity.requestResult.ok) {
                HomeActivity.praiseCount = (String)activity.requestResult.value;
            }
            else {
                // A failed request shows a count of 0.
                HomeActivity.praiseCount = "0";
            }
            activity.homeHandler.sendEmptyMessage(18);
        }
        //如果表中存在数据，则直接获取点赞的次数
        else {
            int shouldUpdate = recordStore.getNativeClick(String.valueOf(praiseId));
            if (shouldUpdate == 1) {
                HomeActivity.praiseCount = String.valueOf(recordStore.getClickCount(String.valueOf(praiseId)));
                activity.homeHandler.sendEmptyMessage(19);
            }
            else {
                // A record whose value is not 1 sends 18 and leaves praiseCount as it was.
                activity.homeHandler.sendEmptyMessage(18);
            }
            
        }
    }
}
