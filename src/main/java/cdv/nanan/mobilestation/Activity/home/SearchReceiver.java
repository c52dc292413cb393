/*
 * Receives search broadcasts and reads the text from the "SEARCH" extra. It starts
 * activity.searchRunnable on a new thread only when that text differs from the last searched text.
 * The static searchChanged flag records which case happened.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 搜索广播接收器
 */
class SearchReceiver extends BroadcastReceiver {
    final HomeActivity activity;

    SearchReceiver(final HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        // The intent must carry the "SEARCH" extra, since toString is called on the value returned
        // for it.
        activity.searchText = intent.getCharSequenceExtra("SEARCH").toString();

		/* 搜索内容变化时才重新搜索 */

        if (activity.searchText.equals(activity.lastSearchText)) {
            HomeActivity.searchChanged = false;
        } else {
            HomeActivity.searchChanged = true;
        }

        if (HomeActivity.searchChanged) {
            // Updated before the thread starts, so sending the same text again while that search
            // runs does not start another search.
            activity.lastSearchText = activity.searchText;

            Thread searchView = new Thread(activity.searchRunnable);
            searchView.start();
        }

    }

}
