/*
 * List adapter for the saved-accounts dropdown on the login screen. At construction it snapshots
 * the activity's savedAccounts keys. Each row shows one account name and a delete button, and
 * inflated rows are reused through an ItemViewHolder kept in the view tag.
 */
package cdv.nanan.mobilestation.Activity.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;

class AccountPopupAdapter extends BaseAdapter {
    final MemberLoginActivity activity;
    LayoutInflater inflater;

    public AccountPopupAdapter(MemberLoginActivity loginActivity) {
        this.activity = loginActivity;
        this.inflater = LayoutInflater.from(loginActivity);
        // accountKeys is shared with the activity, which refreshes it before calling
        // notifyDataSetChanged; getCount and getView both index into it.
        this.activity.accountKeys = this.activity.savedAccounts.keySet().toArray();
    }

    @Override
    public int getCount() {
        return this.activity.accountKeys.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // A recycled row already carries its holder in its tag, so only new rows are inflated and
        // looked up.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.login_popup, null);
            holder = new ItemViewHolder(this);
            holder.titleView = ((TextView) convertView.findViewById(R.id.userName));
            holder.deleteButton = ((ImageButton) convertView.findViewById(R.id.userDelete));
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        if (holder != null) {
            convertView.setId(position);
            holder.setViewIds(position);
            holder.titleView.setText(this.activity.accountKeys[position].toString());
            // The listeners are rebuilt on every bind, so a recycled row acts on its current
            // position rather than the position it was first created for.
            holder.titleView.setOnTouchListener(new SelectionTouchListener(this, position));
            holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        }
        return convertView;
    }
}
