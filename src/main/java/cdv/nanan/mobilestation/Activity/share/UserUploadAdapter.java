/*
 * Shows UserUploadActivity.items, one freshly inflated row each, with the title, the sharer, the
 * upload time and a shortened title as the description.
 */
package cdv.nanan.mobilestation.Activity.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;

public class UserUploadAdapter extends BaseAdapter {
    final UserUploadActivity activity;
    
	public UserUploadAdapter(UserUploadActivity activity) {
		this.activity = activity;
	}
	
	public int getCount() {
		return activity.items.size();
	}

	/**
	 * Returns the position, not the item, so callers read from activity.items.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;       
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		UserUploadViewHolder holder = new UserUploadViewHolder(this.activity);
		LayoutInflater inflater = LayoutInflater.from(this.activity);
		RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.share_upload_listitem, null);
		holder.titleView = (TextView)layout.findViewById(R.id.share_upload_list_title);
		holder.contentView = (TextView)layout.findViewById(R.id.share_upload_list_content);
		holder.nameView = (TextView)layout.findViewById(R.id.share_upload_list_name);
		holder.timeView = (TextView)layout.findViewById(R.id.share_upload_list_time);
		holder.titleView.setText(activity.items.get(position).getTitle());
		holder.nameView.setText("分享人："+activity.items.get(position).getUserName());
		holder.timeView.setText("上传时间："+activity.items.get(position).getTime());
		// The description repeats the title, cut down to 24 characters plus "...". A 30-character
		// title becomes its first 24 characters and "...", 27 in all. Titles of 24 characters or
		// fewer, and empty ones, are shown whole.
		String title = activity.items.get(position).getTitle();
		if (title.length()>0) {
			StringBuffer sb = new StringBuffer(title);
			if (sb.length()>24) {
				// Inserting the dots at 24 and then keeping 27 characters drops everything after
				// the 24th character.
				sb.insert(24, "...");
				title = sb.substring(0, 27);
			} else {
				title = sb.toString();
			}
		}
		holder.contentView.setText("内容介绍："+title);
		return layout;
	}
}
