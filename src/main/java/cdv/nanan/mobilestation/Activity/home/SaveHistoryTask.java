/*
 * Saves the current playback as a history record built from HomeActivity's shared play fields and
 * title text. The record is stamped with the current time and replaces any existing record for the
 * same play id and type.
 */
package cdv.nanan.mobilestation.Activity.home;

import cdv.nanan.mobilestation.Activity.database.RecordStore;
import cdv.nanan.mobilestation.NewApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

class SaveHistoryTask implements Runnable {
    SaveHistoryTask() {
    }

    @Override
    public void run() {
        HistoryRecord playRecord = new HistoryRecord();
        playRecord.setPlayId(HomeActivity.playName);
        playRecord.setPlayType(HomeActivity.playType);
        playRecord.setPath(HomeActivity.playUrl);
        playRecord.setAdPath(HomeActivity.playImage);
        playRecord.setApic(HomeActivity.playInfo);
        playRecord.setShareUrl(HomeActivity.playExtra);
        playRecord.setTitle(HomeActivity.playTitleText.getText()
                .toString());
        Date date = new Date();
        // The pattern gives month-day and hour:minute, with no year.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        playRecord.setTime(sdf.format(date));
        // The store is opened with the application context, so no activity is needed.
        RecordStore recordStore = RecordStore.getInstance(NewApplication
                .getAppContext());
        RecordStore.createPlayRecordTable(recordStore.getDatabase());
        // An existing record for the same id and type is deleted before the insert, so the new
        // record replaces it with the latest time.
        if (recordStore.getPlayRecord(HomeActivity.playName,
                HomeActivity.playType) != null) {
            recordStore
                    .deletePlayRecord(HomeActivity.playName,
                            HomeActivity.playType);

            recordStore.insertPlayRecord(playRecord);
        } else {
            recordStore.insertPlayRecord(playRecord);
        }
    }
}
