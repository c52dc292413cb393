/*
 * Feeds a view with the episodes of the activity's first link group. Count, items and row titles
 * are all read live from links.get(0), so every call reflects whatever that list holds at that
 * moment.
 */
package cdv.nanan.mobilestation.Activity.serial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.PrefsHelper;

class EpisodeAdapter extends BaseAdapter {
	
	final VideoDetailActivity activity;
	
	EpisodeAdapter(VideoDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Throws if links is empty, so links must hold at least one group before this adapter is
		// attached.
		return activity.links.get(0).getItems().size();
	}

	@Override
	public Object getItem(int position) {
		return activity.links.get(0).getItems().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			// A row is inflated from detail_item only when no recycled view is offered; a recycled
			// view just gets its title replaced.
			convertView=  PrefsHelper.inflateView(activity, R.layout.detail_item, null);
		}
		TextView name =(TextView) convertView.findViewById(R.id.name_detali);
		name.setText(activity.links.get(0).getItems().get(position).getTitle());
		
		return convertView;
	}

}
