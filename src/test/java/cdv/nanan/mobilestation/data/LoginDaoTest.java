/*
 * Checks the account table through LoginDao, running an insert, a query, a password update and a
 * delete on one open database, then closing it.
 */
package cdv.nanan.mobilestation.data;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginDaoTest {
    @Test
    public void remembersUpdatesAndForgetsAccounts() {
        LoginDao dao = new LoginDao(RuntimeEnvironment.getApplication());
        dao.open();
        dao.insertLogin("13800000001", "secret");
        dao.insertLogin("13800000002", "");

        Cursor all = dao.queryLogins(dao.getIdColumn(), dao.getAccountsColumn(), dao.getPassColumn());
        assertEquals(2, all.getCount());
        // Read without moving the cursor, so the query hands back a cursor already on its first
        // row, and that row is the account inserted first.
        assertEquals("13800000001", all.getString(all.getColumnIndexOrThrow(dao.getAccountsColumn())));
        all.close();

        Cursor one = dao.queryLoginsByAccount(new String[]{dao.getIdColumn()}, new String[]{"13800000002"});
        int id = one.getInt(one.getColumnIndexOrThrow(dao.getIdColumn()));
        one.close();
        // Updated by the row id just read, and then read back by account.
        dao.updatePassword(id, "new");
        Cursor updated = dao.queryLoginsByAccount(new String[]{dao.getPassColumn()}, new String[]{"13800000002"});
        assertEquals("new", updated.getString(0));
        updated.close();

        dao.deleteLogin(id);
        Cursor left = dao.queryLogins(dao.getIdColumn(), dao.getAccountsColumn(), dao.getPassColumn());
        // Only the first account is left after the delete.
        assertEquals(1, left.getCount());
        left.close();
        dao.close();
    }
}
