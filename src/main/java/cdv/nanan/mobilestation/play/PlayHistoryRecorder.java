/*
 * Saves the video open in the player as one play-history entry. It reads the id, type, paths,
 * cover image, share link and title from static members of NewVideoPlayerActivity and stamps the
 * entry with the current time. It makes sure the play-record table exists, then removes any record
 * with the same id and type before inserting, so each video keeps one entry holding its latest
 * time.
 */
package cdv.nanan.mobilestation.play;

import android.annotation.SuppressLint;

import cdv.nanan.mobilestation.Activity.database.RecordStore;
import cdv.nanan.mobilestation.Activity.home.HistoryRecord;
import cdv.nanan.mobilestation.NewApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

class PlayHistoryRecorder implements java.lang.Runnable {
    
    @SuppressLint("SimpleDateFormat")
    public void run() {
        HistoryRecord historyRecord = new HistoryRecord();
        historyRecord.setPlayId(NewVideoPlayerActivity.videoId);
        historyRecord.setPlayType(NewVideoPlayerActivity.videoType);
        historyRecord.setPath(NewVideoPlayerActivity.videoPath);
        historyRecord.setAdPath(NewVideoPlayerActivity.adPath);
        historyRecord.setApic(NewVideoPlayerActivity.picUrl);
        historyRecord.setShareUrl(NewVideoPlayerActivity.shareUrl);
        historyRecord.setTitle(NewVideoPlayerActivity.titleView.getText().toString());
        Date date = new Date();
        // The pattern has no year, so a play at 14:05 on 3 March is stored as "03-03 14:05".
        historyRecord.setTime(new SimpleDateFormat("MM-dd HH:mm").format(date));
        RecordStore recordStore = RecordStore.getInstance(NewApplication.getAppContext());
        // Creating the table first lets the lookup and insert below work on a fresh database.
        RecordStore.createPlayRecordTable(recordStore.getDatabase());
        if (recordStore.getPlayRecord(NewVideoPlayerActivity.videoId, NewVideoPlayerActivity.videoType) != null) {
            recordStore.deletePlayRecord(NewVideoPlayerActivity.videoId, NewVideoPlayerActivity.videoType);
            recordStore.insertPlayRecord(historyRecord);
        } else {
            recordStore.insertPlayRecord(historyRecord);
        }
    }
}
