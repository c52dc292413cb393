/*
 * Runs a paged search for keyword from pageStart and pageSize and reports the outcome to
 * UserSearchHandler by code. Only the first element of the returned list is examined. A total of
 * zero or less sends 2, fewer than 15 entries clears hasMore and sends 4, a full page sends 3 then
 * 6, and null entries send 9. A failed holder also sends 2. When loading is set, results are
 * cleared first, so a new search starts from an empty list.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.util.Log;

import cdv.nanan.mobilestation.tools.ValueHolder;

import java.util.ArrayList;

class UserSearchLoader implements Runnable {
    final NewUserSearchActivity activity;

    UserSearchLoader(NewUserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.serverApi = (ValueHolder) activity.httpClient.searchPaged(activity.keyword, activity.pageStart, activity.pageSize);
        // The clear happens only after the request returns, so the old rows remain until then.
        if (activity.loading) {
            NewUserSearchActivity.results.clear();
            activity.loading = false;
        }
        if (activity.serverApi.ok) {
            activity.refreshView.hasMore = true;
            activity.pendingItems = (ArrayList) activity.serverApi.value;
            if (activity.pendingItems.get(0).getEntries() != null) {
                Log.v("SuchList.size", activity.pendingItems.get(0).getEntries().size() + activity.keyword);
            }
            // total arrives as a string; a non-numeric value throws NumberFormatException.
            if (Integer.parseInt(activity.pendingItems.get(0).getTotal()) <= 0) {
                activity.searchHandler.sendEmptyMessage(2);
            } else if (activity.pendingItems.get(0).getEntries() != null
                    && activity.pendingItems.get(0).getEntries().size() < 15) {
                // 不足一页，没有更多数据
                activity.refreshView.hasMore = false;
                // Example: total 20 with 5 entries on the second page clears hasMore and sends 4.
                activity.searchHandler.sendEmptyMessage(4);
            } else {
                if (activity.pendingItems.get(0).getEntries() != null) {
                    activity.searchHandler.sendEmptyMessage(3);
                    activity.searchHandler.sendEmptyMessage(6);
                } else {
                    activity.searchHandler.sendEmptyMessage(9);
                }

            }
        } else {
            activity.searchHandler.sendEmptyMessage(2);

        }
    }
}
