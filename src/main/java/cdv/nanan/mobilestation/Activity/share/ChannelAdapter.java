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

	public Object getItem(int arg0) {
		return arg0;
	}

	public long getItemId(int arg0) {
		return arg0;       
	}

	public View getView(int arg0, View arg1, ViewGroup arg2) {
		ChannelViewHolder holder = new ChannelViewHolder(this.activity);
		LayoutInflater inflater = LayoutInflater.from(this.activity);
		RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.share_channel_listitem, null);
		holder.nameView = (TextView)layout.findViewById(R.id.share_channel_list_name);
		holder.nameView.setText(activity.channels.get(arg0).getTitle());
		return layout;
	}
}
