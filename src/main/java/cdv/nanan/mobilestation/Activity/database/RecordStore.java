/*
 * Process-wide store for praise counts and play history in the SQLite file cbg_download.db. Each
 * method that reads or writes rows is synchronized on the single instance. Each one opens the
 * database through a new RecordDbHelper, runs one statement or query, and closes the database in
 * finally. Errors are printed and swallowed, so reads fall back to 0, -1, null or the rows read so
 * far. The two static create methods hold the table definitions that RecordDbHelper runs when the
 * file is created.
 */
package cdv.nanan.mobilestation.Activity.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cdv.nanan.mobilestation.Activity.home.HistoryRecord;

import java.util.ArrayList;

public class RecordStore {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static RecordStore recordStore = null;
    private Context context;

    private RecordStore(Context context) {
        super();
        this.context = context;
    }

    public static RecordStore getInstance(Context context) {
        // Keeps the application context, so the instance does not hold the caller's activity.
        if (recordStore == null)
            recordStore = new RecordStore(context.getApplicationContext());
        return recordStore;
    }

    /**
     * 创建SQLite表
     */
    public static void createPraiseTable(SQLiteDatabase db) {

        // Readers rely on column positions: 0 id, 3 clickCount, 4 nativeClick.
        db.execSQL("CREATE TABLE IF NOT EXISTS priaseTable(id integer primary key autoincrement,"
                + "clickId varchar(100),clickType varchar(100),clickCount INTEGER,nativeClick INTEGER)");

    }

    public static void createPlayRecordTable(SQLiteDatabase db) {
        // Columns by position: 0 id, 1 playid, 2 playType, 3 path, 4 adpath, 5 apic, 6 shareurl, 7
        // title, 8 time. The readers below index by these positions.
        db.execSQL("CREATE TABLE IF NOT EXISTS playRecordTable(id integer primary key autoincrement,"
                + "playid varchar(100),playType varchar(100),path varchar(100),adpath varchar(100),apic varchar(100),shareurl varchar(100),title varchar(100),time varchar(100))");
    }

    /**
     * 根据id获取点赞数
     */
    public synchronized int getClickCount(String id) {
        int count = 0;
        SQLiteDatabase db = getDatabase();
        try {
            // Matches the autoincrement id column, not clickId; a missing row leaves count at 0.
            String query = "select * from priaseTable where id =?";
            Cursor cursor = db.rawQuery(query, new String[]{id});

            if (cursor.moveToFirst()) {

                count = cursor.getInt(3);

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return count;
    }

    /**
     * Returns column 0, the row id, of the first row matching both clickId and clickType. It
     * returns -1 when nothing matches or the query fails.
     */
    public synchronized int getPraiseId(String clickId, String clickType) {

        Cursor cursor = null;
        SQLiteDatabase db = getDatabase();
        int result = -1;
        try {
            cursor = db.query("priaseTable", null, "clickId=? AND clickType=?",
                    new String[]{clickId, clickType}, null, null, null);
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
            // The finally block still runs after this return, so the database is closed on this
            // path too.
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * Builds a new helper on every call; the first call on a new file creates the tables through
     * RecordDbHelper.onCreate. It returns null if opening fails, which makes the caller's
     * statement throw into its catch.
     */
    public SQLiteDatabase getDatabase() {
        SQLiteDatabase db = null;
        try {
            db = (new RecordDbHelper(context, "cbg_download.db"))
                    .getReadableDatabase();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return db;
    }

    /**
     * Overwrites both counts of the row with this primary key; no row changes when the id does not
     * exist.
     */
    public synchronized void updateClickCounts(int id, int count, int nativeclick) {
        SQLiteDatabase db = getDatabase();
        try {
            String update = "update priaseTable set clickCount=?,nativeClick=? where id = ?";

            db.execSQL(update, new Object[]{count, nativeclick, id});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Adds a new row even if one with the same playid and playType exists.
     */
    public synchronized void insertPlayRecord(HistoryRecord record) {
        SQLiteDatabase db = getDatabase();
        try {
            String insert = "insert into playRecordTable(playid,playType ,path ,adpath ,apic ,shareurl ,title,time) values(?,?,?,?,?,?,?,?)";
            db.execSQL(insert, new Object[]{record.getPlayId(), record.getPlayType(), record.getPath(),
                    record.getAdPath(), record.getApic(), record.getShareUrl(), record.getTitle(), record.getTime()});

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }

    }

    /**
     * 插入数据到SQLite
     *
     * @param clickId    点击对象id
     * @param clickType  点击对象类型
     * @param clickCount 赞的数目
     */
    public synchronized void insertPraise(String clickId, String clickType,
                                          int clickCount) {
        SQLiteDatabase db = getDatabase();
        try {
            String insert = "insert into priaseTable(clickId,clickType,clickCount,nativeClick) values(?,?,?,?)";
            // A new praise row starts with nativeClick set to 1.
            db.execSQL(insert, new Object[]{clickId, clickType, clickCount, 1});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * 根据id获取点赞记录
     */
    public synchronized int getNativeClick(String id) {
        // Same lookup as getClickCount, but reads column 4, nativeClick; 0 when no row matches.
        int count = 0;
        SQLiteDatabase db = getDatabase();
        try {
            String query = "select * from priaseTable where id =?";
            Cursor cursor = db.rawQuery(query, new String[]{id});

            if (cursor.moveToFirst()) {

                count = cursor.getInt(4);

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return count;
    }

    public synchronized HistoryRecord getPlayRecord(String playid, String playType) {
        HistoryRecord historyRecord = null;
        SQLiteDatabase db = getDatabase();
        try {
            String getPlayRecord = "select * from playRecordTable where playid= ? AND playType=?";
            Cursor cursor = db.rawQuery(getPlayRecord, new String[]{playid, playType});

            // If several rows match, the last one the cursor returns is kept; null when none
            // match.
            while (cursor.moveToNext()) {
                // Title, column 7, is passed before shareurl, column 6.
                historyRecord = new HistoryRecord(cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(7),
                        cursor.getString(6),
                        cursor.getString(8));

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return historyRecord;
    }

    /**
     * Builds a HistoryRecord for every row in cursor order, the same way as getPlayRecord. After
     * an error, the list holds the rows read so far.
     */
    public synchronized ArrayList getAllPlayRecords() {
        ArrayList historyRecordList = new ArrayList();
        SQLiteDatabase db = getDatabase();
        try {
            String query = "select * from playRecordTable";
            Cursor cursor = db.rawQuery(query, null);

            while (cursor.moveToNext()) {
                HistoryRecord historyRecord = new HistoryRecord(cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(7),
                        cursor.getString(6),
                        cursor.getString(8));

                historyRecordList.add(historyRecord);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return historyRecordList;
    }

    public synchronized void deletePlayRecord(String playId, String playType) {
        SQLiteDatabase db = getDatabase();
        try {
            // Removes every row with this playid and playType, including repeated inserts.
            String delete = "delete from playRecordTable where playid = ? AND playType =?";
            db.execSQL(delete, new String[]{playId, playType});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }
}
