/*
 * Handles a tap on a record's play button. It maps the list position back to a records index and
 * stores that record's title, type and id on the activity and in PlayRecordActiviy's static
 * fields. It then builds the request URL and starts syncTask on a new thread. PlayRecordHandler
 * reads those fields when the reply arrives, so they are all set before the thread starts.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.view.View;

import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.PrefsHelper;
import cdv.nanan.mobilestation.tools.UiHelper;

class PlayRecordItemClickListener implements View.OnClickListener {
    final PlayRecordAdapter adapter;
    private final int position;

    PlayRecordItemClickListener(PlayRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        AppConfig.skipAd = true;
        // Uses the adapter's newest-first mapping: with 4 records, position 0 gives index 3.
        final int indexPos = PlayRecordActiviy.records.size() - position - 1;
        String loginLive = PrefsHelper.getPref(adapter.activity, "CDV_loginxml",
                "CDV_ORLOGIN");
        // Stays empty unless AppConfig.isLoggedIn, when the stored CDV_loginxml value is passed.
        String orLogin = "";
        if (AppConfig.isLoggedIn) {
            orLogin = loginLive;
        }
        adapter.activity.requestUrl = UiHelper.buildRetUrl(adapter.activity,
                PlayRecordActiviy.records.get(indexPos).getPlayId(),
                PlayRecordActiviy.records.get(indexPos).getPlayType(), orLogin);
        adapter.activity.recordTitle = PlayRecordActiviy.records.get(indexPos).getTitle();
        adapter.activity.recordType = PlayRecordActiviy.records.get(indexPos).getPlayType();
        // playTitle receives the record's play type and playUrl its play id; both are passed on to
        // VideoPlayerLauncher.
        PlayRecordActiviy.playTitle = PlayRecordActiviy.records.get(indexPos).getPlayType();
        PlayRecordActiviy.playUrl = PlayRecordActiviy.records.get(indexPos).getPlayId();
        new Thread(adapter.activity.syncTask).start();

    }
}
