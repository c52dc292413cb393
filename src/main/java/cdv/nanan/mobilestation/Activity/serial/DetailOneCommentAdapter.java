/*
 * Binds the detail screen's comments to a list view. Each call reads the activity's commentList
 * live, so the count and the rows follow that list without keeping a copy. Rows are inflated from
 * comment_item once and then reused through convertView.
 */
package cdv.nanan.mobilestation.Activity.serial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.PrefsHelper;

/**
 * commentList must be non-null while this adapter is attached. LoadCommentsTask sends message 3
 * only when it is non-null.
 */
class DetailOneCommentAdapter extends BaseAdapter {
	
	/**
	 * The adapter keeps no data of its own; every read goes through this activity's commentList.
	 */
	final VideoDetailActivityOne activity;
	
	DetailOneCommentAdapter(VideoDetailActivityOne activity){
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The list view only asks again after notifyDataSetChanged, so callers must call it once
		// the list changes.
		return activity.commentList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.commentList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when items are inserted or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		/******************** 加载评论列表 ********************/
		if (null == convertView) {
			// A recycled row already has the layout, so only its three texts are replaced below.
			convertView =PrefsHelper.inflateView(activity, R.layout.comment_item, null);
		}
		
		TextView comment_from = (TextView) convertView.findViewById(R.id.comment_person);
		TextView comment_time =(TextView) convertView.findViewById(R.id.comment_time);
		TextView comment_blog=(TextView) convertView.findViewById(R.id.comment_textView);
		
		// Row mapping: key is the sender, token is the time, and url is the comment text.
		comment_from.setText(activity.commentList.get(position).getPublishedBy());
		comment_time.setText(activity.commentList.get(position).getTime());
		comment_blog.setText(activity.commentList.get(position).getContent());
		return convertView;
	}

}
