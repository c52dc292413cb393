/*
 * Binds the comments list of VideoDetailActivity to rows of R.layout.comment_item. The adapter
 * keeps no copy: getCount, getItem and getView read activity.comments on each call, so the rows
 * show whatever list the activity holds at that moment.
 */
package cdv.nanan.mobilestation.Activity.serial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.b.Comment;
import cdv.nanan.mobilestation.tools.PrefsHelper;

/**
 * Comment list adapter. Each row shows the user name, time and content of a Comment entry.
 */
class CommentAdapter extends BaseAdapter {

	final VideoDetailActivity activity;
	
	CommentAdapter(VideoDetailActivity activity) {
		this.activity=activity;
	}

	public int getCount() {
		return this.activity.comments.size();
	}

	public Object getItem(int position) {
		return this.activity.comments.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * A recycled row is reused as it is; all three text fields are set on every bind, so no text
	 * from an earlier comment stays behind.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView =PrefsHelper.inflateView(this.activity, R.layout.comment_item, null);
		TextView personTextView = (TextView)convertView.findViewById(R.id.comment_person);
		TextView timeTextView = (TextView)convertView.findViewById(R.id.comment_time);
		TextView commentTextView = (TextView)convertView.findViewById(R.id.comment_textView);
		personTextView.setText(((Comment)this.activity.comments.get(position)).getPublishedBy());
		timeTextView.setText(((Comment)this.activity.comments.get(position)).getTime());
		commentTextView.setText(((Comment)this.activity.comments.get(position)).getContent());
		return convertView;
	}
}
