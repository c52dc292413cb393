/*
 * Builds the column title strip. getView inflates a row once, caches its text view in a
 * ColumnTitleHolder kept as the row's tag, and reads it back when the row is recycled; each call
 * then restyles the row by comparing its position with selectedIndex and sets the HomeColumn name.
 * Since selectedIndex has no setter, moving the highlight means building a new adapter.
 */
package cdv.nanan.mobilestation.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.data.HomeColumn;

import java.util.ArrayList;

/**
 * Channel title gallery; the row at selectedIndex, fixed at construction, gets the highlighted
 * background and text color.
 */
public class ColumnTitleAdapter extends BaseAdapter {
	private ArrayList channels;
	private Context context;
	private int selectedIndex;

	public ColumnTitleAdapter(Context context, ArrayList channels,
			int selectedIndex) {
		this.context = context;
		this.channels = channels;
		this.selectedIndex = selectedIndex;
	}

	@Override
	public int getCount() {
		// channels must be non-null here.
		return channels.size();
	}

	@Override
	public Object getItem(int i) {
		return channels.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Ids are the positions, so they change when the list is reordered.
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ColumnTitleHolder holder = null;
		if (convertView == null) {
			holder = new ColumnTitleHolder(this);
			// With a null parent the layout's root params are dropped; a gallery that finds no
			// params, as Home_GalleryAdapterView does, lays the row out as wrap_content.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.home_tvguide_adapter_title_gallery, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.home_tvguid_title_text);
			convertView.setTag(holder);
		} else {
			// The tag was set when this view was inflated here, so the cast holds for views this
			// adapter made.
			holder = (ColumnTitleHolder) convertView.getTag();
		}

		// Both branches set background and color because a recycled row keeps the styling of its
		// previous position.
		if (position == selectedIndex) {
			convertView.setBackgroundResource(R.drawable.home_img_live_text);
			holder.titleView.setTextColor(context.getResources().getColor(
					R.color.textColor));
		} else {
			convertView.setBackgroundResource(R.drawable.home_img_live_text1);
			holder.titleView.setTextColor(context.getResources().getColor(
					R.color.textColor1));
		}

		// Each item must be a HomeColumn; getName supplies the title text.
		holder.titleView.setText(((HomeColumn) channels.get(position)).getName());

		return convertView;
	}

}
