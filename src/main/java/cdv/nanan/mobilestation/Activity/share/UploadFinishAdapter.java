/*
 * Shows UploadFinishActivity.items in a list view, one freshly inflated row per item, filling the
 * title and two labelled text fields from each item.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;

public class UploadFinishAdapter extends BaseAdapter {
    final UploadFinishActivity activity;
    
	public UploadFinishAdapter(UploadFinishActivity activity) {
		this.activity = activity;
	}
	
	public int getCount() {
		return activity.items.size();
	}

	/**
	 * Returns the position, not the item, so callers read items from activity.items directly.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;       
	}

	/**
	 * Builds a new row on every call from share_upload_listitem, the row layout shared by the
	 * other upload lists. The view holder only collects the found views for this one call.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder = new ItemViewHolder(this.activity);
		LayoutInflater inflater = LayoutInflater.from(this.activity);
		RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.share_upload_listitem, null);
		holder.titleView = (TextView)layout.findViewById(R.id.share_upload_list_title);
		holder.timeView = (TextView)layout.findViewById(R.id.share_upload_list_content);
		holder.sizeView = (TextView)layout.findViewById(R.id.share_upload_list_name);
		holder.statusView = (TextView)layout.findViewById(R.id.share_upload_list_time);
		holder.titleView.setText(activity.items.get(position).getTitle());
		holder.timeView.setText("内容介绍："+activity.items.get(position).getContent());
		holder.statusView.setText("上传时间："+activity.items.get(position).getContent());
		return layout;
	}
}
