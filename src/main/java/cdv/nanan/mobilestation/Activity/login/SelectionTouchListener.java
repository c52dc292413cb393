/*
 * Fills the login form from a saved account when its popup row is touched. The popup closes, the
 * account key at the fixed position goes into the account field, and the value stored under that
 * key goes into the password field.
 */
package cdv.nanan.mobilestation.Activity.login;

import android.view.MotionEvent;
import android.view.View;

class SelectionTouchListener implements View.OnTouchListener {
    private final int position;
    final AccountPopupAdapter owner;

    SelectionTouchListener(AccountPopupAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.owner.activity.accountPopup.dismiss();
        this.owner.activity.accountInput.setText(this.owner.activity.accountKeys[this.position].toString());
        this.owner.activity.passwordInput.setText((CharSequence) this.owner.activity.savedAccounts.get(this.owner.activity.accountKeys[this.position]));
        // Returning true consumes the touch, so the rest of the gesture is delivered here as well.
        return true;
    }
}
