/*
 * Closes the play-record screen by finishing the held PlayRecordActiviy when the view is clicked.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.view.View;

class PlayRecordFinishClickListener implements View.OnClickListener {
    final PlayRecordActiviy activity;

    PlayRecordFinishClickListener(PlayRecordActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();

    }
}
