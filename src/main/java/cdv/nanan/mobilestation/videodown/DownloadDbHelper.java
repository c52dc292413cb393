/*
 * Opens the database file used for download progress, at schema version 1. The same file also
 * holds the praise and play-record tables from RecordStore. All three tables are created when the
 * file is first made.
 */
package cdv.nanan.mobilestation.videodown;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cdv.nanan.mobilestation.Activity.database.RecordStore;

public class DownloadDbHelper extends SQLiteOpenHelper {


	public DownloadDbHelper(Context context) {
		super(context, "cbg_download.db", null, 1);
	}

	/**
	 * Runs only when the file does not exist yet. The tables are created in one pass.
	 */
	@Override
	public void onCreate(SQLiteDatabase db)
	{		
        createDownloadTable(db);
        RecordStore.createPraiseTable(db);
        RecordStore.createPlayRecordTable(db);
	}

	/** RecordDbHelper opens the same file: whichever creates it makes every table. */
	public static void createDownloadTable(SQLiteDatabase db) {
        db.execSQL("create table if not exists download_info(_id integer PRIMARY KEY AUTOINCREMENT, thread_id integer, start_pos integer, end_pos integer, compelete_size integer,url char,localfile char)");
	}

	/**
	 * Left empty, so a version change would keep the existing tables unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		
	}
}
