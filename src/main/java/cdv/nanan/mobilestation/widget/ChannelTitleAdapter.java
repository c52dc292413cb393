/*
 * Lists channel titles for a title strip. Position 0 is a fixed home entry, and each later
 * position i shows the name of the LiveChannel at items[i - 1], so the count is one more than the
 * list size. getView reuses a recycled row through a holder kept as the view's tag. It paints the
 * row at selectedPosition in tv_red and every other row black. setSelectedPosition only stores the
 * value, so the colour changes when getView next runs for the affected rows.
 */
package cdv.nanan.mobilestation.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.data.LiveChannel;

import java.util.ArrayList;

public class ChannelTitleAdapter extends BaseAdapter {

	private Context context;
	private ArrayList items;
	private int selectedPosition = 0;

	public ChannelTitleAdapter(Context context, ArrayList items){
		this.context = context;
		this.items = items;
	}
	
	/**
	 * index is zero-based into items, not a list position; items must hold LiveChannel objects or
	 * the cast throws.
	 */
	public String getTitle(int index) {
		return ((LiveChannel)items.get(index)).getName();
	}
	
	public void setSelectedPosition(int pos){
		selectedPosition = pos;
	}

	@Override
	public int getCount() {
		// The extra slot is the fixed home entry at position 0, so an empty list still yields one
		// row.
		return items.size()+1;
	}

	@Override
	public Object getItem(int i) {
		return i == 0 ? "掌上首页" : getTitle(i - 1);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChannelTitleViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ChannelTitleViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.home_tvguide_adapter_title_gallery, null);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.home_tvguid_title_text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ChannelTitleViewHolder) convertView.getTag();
		}
		
		if (position==0) {
			viewHolder.titleView.setText("掌上首页");
		}else{
			// Positions are shifted by one because position 0 is the home entry; for example,
			// position 3 shows items[2].
			viewHolder.titleView.setText(((LiveChannel)items.get(position-1)).getName());
		}
		if(selectedPosition==position){
			viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.tv_red));
		}else{
			viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.black));
		}
		return convertView;
	}
}
