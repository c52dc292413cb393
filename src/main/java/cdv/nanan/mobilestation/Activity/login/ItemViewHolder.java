/*
 * Holds one account popup row's title and delete views. Both must be assigned before setViewIds is
 * called, since it gives them the same id.
 */
package cdv.nanan.mobilestation.Activity.login;

import android.widget.ImageButton;
import android.widget.TextView;

class ItemViewHolder {
    TextView titleView;
    ImageButton deleteButton;
    final AccountPopupAdapter owner;

    ItemViewHolder(AccountPopupAdapter owner) {
        this.owner = owner;
    }

    void setViewIds(int id) {
        this.titleView.setId(id);
        this.deleteButton.setId(id);
    }
}
