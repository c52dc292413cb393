/*
 * Deletes a saved account when its row's delete button is clicked, removing it from the activity's
 * in-memory account map and from the login table. The position is fixed when the listener is built
 * and indexes the activity's accountKeys array, so that array must still match the adapter rows
 * when the click arrives.
 */
package cdv.nanan.mobilestation.Activity.login;

import android.database.Cursor;
import android.view.View;

import cdv.nanan.mobilestation.data.LoginDao;

class DeleteClickListener implements View.OnClickListener {
    private final int position;
    final AccountPopupAdapter owner;

    DeleteClickListener(AccountPopupAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String account = this.owner.activity.accountKeys[this.position].toString();
        this.owner.activity.savedAccounts.remove(account);
        LoginDao loginDao = new LoginDao(this.owner.activity);
        loginDao.open();
        Cursor cursor = loginDao.queryLoginsByAccount(new String[]{loginDao.getIdColumn()}, new String[]{account});
        int id = cursor.getInt(cursor.getColumnIndexOrThrow(
                loginDao.getIdColumn()));
        cursor.close();
        loginDao.deleteLogin(id);
        // The key array is rebuilt from the map that remains, so row positions line up with the
        // remaining accounts before the adapter redraws.
        this.owner.activity.accountKeys = this.owner.activity.savedAccounts.keySet().toArray();
        this.owner.activity.accountAdapter.notifyDataSetChanged();
    }
}
