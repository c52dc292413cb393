/*
 * Keeps saved logins in a one-table SQLite database. open must run before any query or write,
 * since db is assigned only there, and close shuts the helper. The column getters hand out the
 * column names so callers can build the projection for queryLogins, and both queries return a
 * cursor already moved to its first row, which the caller reads and closes.
 */
package cdv.nanan.mobilestation.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The remembered logins: account and password ("" when the password is not kept). Queries return
 * their cursor on its first row.
 */
public class LoginDao {
	private static final String TABLE = "logins";
	private static final String ID = "_id";
	private static final String ACCOUNT = "account";
	private static final String PASSWORD = "password";

	private final SQLiteOpenHelper helper;
	private SQLiteDatabase db;

	public LoginDao(Context context) {
		// Version 1; onCreate runs only when the database file does not exist yet.
		helper = new SQLiteOpenHelper(context, "cdv_login.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE + "(" + ID + " integer primary key autoincrement, "
						+ ACCOUNT + " text, " + PASSWORD + " text)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public void open() {
		db = helper.getWritableDatabase();
	}

	public void close() {
		helper.close();
	}

	public String getIdColumn() {
		return ID;
	}

	public String getAccountsColumn() {
		return ACCOUNT;
	}

	public String getPassColumn() {
		return PASSWORD;
	}

	public Cursor queryLogins(String idColumn, String accountColumn, String passColumn) {
		return first(db.query(TABLE, new String[]{idColumn, accountColumn, passColumn}, null, null, null, null, null));
	}

	/**
	 * The selection has one placeholder, so accounts must hold exactly one value.
	 */
	public Cursor queryLoginsByAccount(String[] columns, String[] accounts) {
		return first(db.query(TABLE, columns, ACCOUNT + "=?", accounts, null, null, null));
	}

	public long insertLogin(String account, String password) {
		ContentValues values = new ContentValues();
		values.put(ACCOUNT, account);
		values.put(PASSWORD, password);
		// Returns the new row id, or -1 when the insert fails.
		return db.insert(TABLE, null, values);
	}

	public int updatePassword(int id, String password) {
		ContentValues values = new ContentValues();
		values.put(PASSWORD, password);
		// Returns the number of rows changed, 0 when no row has that id.
		return db.update(TABLE, values, ID + "=?", new String[]{String.valueOf(id)});
	}

	public int deleteLogin(int id) {
		return db.delete(TABLE, ID + "=?", new String[]{String.valueOf(id)});
	}

	private static Cursor first(Cursor cursor) {
		// The false that moveToFirst returns on an empty result is dropped, so callers check
		// getCount before reading.
		cursor.moveToFirst();
		return cursor;
	}
}
