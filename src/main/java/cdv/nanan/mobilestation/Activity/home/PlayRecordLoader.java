/*
 * Reads all play records from the RecordStore instance into static PlayRecordActiviy.records and
 * sends code 1 to bind the list; a null result sends nothing.
 */
package cdv.nanan.mobilestation.Activity.home;

import cdv.nanan.mobilestation.Activity.database.RecordStore;

class PlayRecordLoader implements Runnable {
    final PlayRecordActiviy activity;

    PlayRecordLoader(PlayRecordActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PlayRecordActiviy.records = RecordStore
                .getInstance(activity).getAllPlayRecords();
        if (PlayRecordActiviy.records != null) {
            activity.handler.sendEmptyMessage(1);
        }
    }
}
