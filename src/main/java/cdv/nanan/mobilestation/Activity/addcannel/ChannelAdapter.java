/*
 * Binds each string in the activity's displayedChannels to a row showing the name before the first
 * '+'. The pin and delete buttons are visible only in edit mode. Each row gets its own pin and
 * delete listeners carrying the row's position, which indexes into displayedChannels when clicked.
 * getCount reads the list on every call, so a reassigned list appears once the adapter is set
 * again.
 */
package cdv.nanan.mobilestation.Activity.addcannel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;

public class ChannelAdapter extends BaseAdapter {
    final ChannelActivity activity;
    private TextView nameView;
    private Button deleteButton;

    public ChannelAdapter(ChannelActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.displayedChannels.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row and ignores convertView, so the views found below always
        // belong to the row being bound.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.channel_item, null);
        nameView = (TextView) layout.findViewById(R.id.textView1);
        // Stored on the activity, so after binding it holds the pin button of the last row drawn.
        activity.topButton = (Button) layout.findViewById(R.id.button1);
        deleteButton = (Button) layout.findViewById(R.id.button2);
        // Shared activity field, overwritten on every bind.
        activity.currentChannelParts = ((String) activity.displayedChannels.get(position)).split("\\+");
        nameView.setText(activity.currentChannelParts[0]);
        if (activity.editMode) {
            activity.topButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            activity.topButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        }
        // Positions are captured at bind time. After a reorder or delete, a new adapter is set so
        // that the positions match the list again.
        activity.topButton.setOnClickListener(new PinClickListener(this, position));
        deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        return layout;
    }
}
