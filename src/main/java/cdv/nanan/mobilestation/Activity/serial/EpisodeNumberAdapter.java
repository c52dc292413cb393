/*
 * Lists the episodes of the activity's first play group, but labels each row by its ordinal
 * instead of its title.
 */
package cdv.nanan.mobilestation.Activity.serial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.PrefsHelper;

class EpisodeNumberAdapter extends BaseAdapter {
	
	final VideoDetailActivityOne activity;
	
	EpisodeNumberAdapter(VideoDetailActivityOne activity){
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Throws if playGroups is empty, so at least one group must be loaded before this adapter
		// is attached.
		return activity.playGroups.get(0).getItems().size();
	}

	@Override
	public Object getItem(int position) {
		return activity.playGroups.get(0).getItems().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView=  PrefsHelper.inflateView(activity, R.layout.detail_item, null);
		}
		TextView name =(TextView) convertView.findViewById(R.id.name_detali);
		// Positions are zero-based, so position 0 shows 第1集 and position 9 shows 第10集.
		int i = position + 1;
		name.setText("第"+i+"集");
		
		return convertView;
	}

}
