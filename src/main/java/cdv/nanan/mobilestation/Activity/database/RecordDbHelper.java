/*
 * Opens the named SQLite file at schema version 1. On first creation it makes the praise,
 * play-record and download tables in one pass. On a version upgrade it drops filedownlog and runs
 * the same creation again. The praise and play-record statements use IF NOT EXISTS, so those
 * tables keep their rows.
 */
package cdv.nanan.mobilestation.Activity.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cdv.nanan.mobilestation.videodown.DownloadDbHelper;

/**
 * Schema version 1. DownloadDbHelper opens the same file: whichever creates it makes every table.
 */
public class RecordDbHelper extends SQLiteOpenHelper {

    /**
     * Callers that pass only a name get VERSION, which is 1.
     */
    public RecordDbHelper(Context context, String name) {
        this(context, name, VERSION);
    }

    public RecordDbHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public RecordDbHelper(Context context, String name,
                          SQLiteDatabase.CursorFactory cursorfactory, int version) {
        super(context, name, cursorfactory, version);
    }

    private static final int VERSION = 1;

    @Override
    public void onCreate(SQLiteDatabase db) {
        RecordStore.createPraiseTable(db);
        RecordStore.createPlayRecordTable(db);
        DownloadDbHelper.createDownloadTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = "DROP TABLE IF EXISTS filedownlog";
        db.execSQL(sql);
        onCreate(db);
    }

}
