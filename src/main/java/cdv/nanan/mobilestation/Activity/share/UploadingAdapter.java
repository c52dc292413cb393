/*
 * Lists UploadingActivity.items, inflating a fresh row from the shared upload row layout on every
 * call.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;

public class UploadingAdapter extends BaseAdapter {
    final UploadingActivity activity;
    
	public UploadingAdapter(UploadingActivity activity) {
		this.activity = activity;
	}
	
	public int getCount() {
		return activity.items.size();
	}

	/**
	 * Returns the position rather than a MediaItem, so callers index activity.items themselves.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;       
	}

	/**
	 * Fills in a fixed progress label, then the item's title, content and url.
	 * UploadingItemReceiver copied those values from the TITLE, CONTENT and PATH extras, so the
	 * row shows exactly what the broadcast carried.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		UploadingViewHolder holder = new UploadingViewHolder(this.activity);
		LayoutInflater inflater = LayoutInflater.from(this.activity);
		RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.share_upload_listitem, null);
		holder.titleView = (TextView)layout.findViewById(R.id.share_upload_list_title);
		holder.contentView = (TextView)layout.findViewById(R.id.share_upload_list_content);
		holder.nameView = (TextView)layout.findViewById(R.id.share_upload_list_name);
		holder.timeView = (TextView)layout.findViewById(R.id.share_upload_list_time);
		holder.titleView.setText("上传进度：");
		holder.contentView.setText(activity.items.get(position).getTitle());
		holder.nameView.setText(activity.items.get(position).getContent());
		holder.timeView.setText(activity.items.get(position).getUrl());
		return layout;
	}
}
