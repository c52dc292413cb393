/*
 * Feeds ChannelActivity's channel list to a list view, one row per entry in activity.channels,
 * showing that channel's title.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;

public class ChannelAdapter extends BaseAdapter {
	final ChannelActivity activity;
	
	public ChannelAdapter(ChannelActivity activity) {
		this.activity = activity;
	}
	
	public int getCount() {
		return activity.channels.size();
	}

	/**
	 * Returns the position itself rather than the channel, so callers look the channel up in
	 * activity.channels.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;       
	}

	/**
	 * Inflates a fresh row on every call and fills its name text with the title of the channel at
	 * this position.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ChannelViewHolder holder = new ChannelViewHolder(this.activity);
		LayoutInflater inflater = LayoutInflater.from(this.activity);
		RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.share_channel_listitem, null);
		holder.nameView = (TextView)layout.findViewById(R.id.share_channel_list_name);
		holder.nameView.setText(activity.channels.get(position).getTitle());
		return layout;
	}
}
