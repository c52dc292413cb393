/*
 * Checks the shared database file cbg_download.db: whichever of DownloadDbHelper and
 * RecordDbHelper creates it, all three tables must exist. It also checks that RecordStore's praise
 * and play-history rows can be written, read and removed. Each test starts from
 * TestSupport.freshStores.
 */
package cdv.nanan.mobilestation.Activity.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cdv.nanan.mobilestation.Activity.home.HistoryRecord;
import cdv.nanan.mobilestation.videodown.DownloadDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordStoreTest {
    @org.junit.Before
    public void freshStores() throws Exception {
        cdv.nanan.mobilestation.TestSupport.freshStores();
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Counts how many of the three expected tables sqlite_master lists, so 3 means all exist and
     * each missing table lowers the count.
     */
    private static int tables(SQLiteDatabase db) {
        return (int) android.database.DatabaseUtils.longForQuery(db, "select count(*) from sqlite_master where type='table'"
                + " and name in ('priaseTable','playRecordTable','download_info')", null);
    }

    @Test
    public void everyTableExistsWhicheverHelperOpensFirst() {
        assertEquals(3, tables(new DownloadDbHelper(context).getReadableDatabase()));
        // Deleting the file makes the second helper create it from scratch, which tests the other
        // creation order.
        context.deleteDatabase("cbg_download.db");
        assertEquals(3, tables(new RecordDbHelper(context, "cbg_download.db").getReadableDatabase()));
    }

    @Test
    public void praiseAndHistoryRowsRoundTrip() {
        // The download helper opens the file first, creating the tables RecordStore then uses.
        new DownloadDbHelper(context).getReadableDatabase().close();
        RecordStore store = RecordStore.getInstance(context);
        // -1 means there is no praise row for this id and type yet.
        assertEquals(-1, store.getPraiseId("1001", "vod"));
        store.insertPraise("1001", "vod", 7);
        int id = store.getPraiseId("1001", "vod");
        // The new row keeps the given count, 7, and its native click value starts at 1;
        // updateClickCounts then overwrites both, to 8 and 0.
        assertEquals(7, store.getClickCount(String.valueOf(id)));
        assertEquals(1, store.getNativeClick(String.valueOf(id)));
        store.updateClickCounts(id, 8, 0);
        assertEquals(8, store.getClickCount(String.valueOf(id)));
        assertEquals(0, store.getNativeClick(String.valueOf(id)));

        store.insertPlayRecord(new HistoryRecord("1001", "vod", "/media/1001.mp4", "/media/ad.mp4", "/images/pause.png",
                "南安新闻", "http://cms.example:8083/share/1001.html", "12-15 08:00"));
        HistoryRecord read = store.getPlayRecord("1001", "vod");
        assertEquals("南安新闻", read.getTitle());
        assertEquals("http://cms.example:8083/share/1001.html", read.getShareUrl());
        assertEquals("/images/pause.png", read.getApic());
        List<?> all = store.getAllPlayRecords();
        assertEquals(1, all.size());
        store.deletePlayRecord("1001", "vod");
        assertNull(store.getPlayRecord("1001", "vod"));
    }
}
