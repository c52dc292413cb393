/*
 * Lists VideoType names as text cells and reuses recycled views through a SimpleTitleHolder stored
 * as the view tag. The selected position is coloured red and all others black. setSelectedPosition
 * only stores the choice, so the new colours appear when the cells are next bound.
 */
package cdv.nanan.mobilestation.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.data.VideoType;

import java.util.ArrayList;

/**
 * Title adapter for VideoType names; getItem returns the name string, not the VideoType.
 */
public class SimpleTitleAdapter extends BaseAdapter
{
  private Context context;
  private ArrayList items;
  /**
   * Starts at 0, so the first title is highlighted until setSelectedPosition is called.
   */
  private int selectedPosition = 0;

  public SimpleTitleAdapter(Context context, ArrayList items)
  {
    this.context = context;
    this.items = items;
  }

  public int getCount()
  {
    return this.items.size();
  }

  public Object getItem(int position)
  {
    return getTitle(position);
  }

  public long getItemId(int position)
  {
    return position;
  }

  public String getTitle(int position)
  {
    return ((VideoType)this.items.get(position)).getName();
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    SimpleTitleHolder holder;
    if (convertView == null)
    {
      // A new cell gets a holder with its title view looked up once; recycled cells take the
      // holder back from the tag.
      holder = new SimpleTitleHolder(this);
      convertView = LayoutInflater.from(this.context).inflate(R.layout.home_tvguide_adapter_title_gallery, null);
      holder.title = ((TextView)convertView.findViewById(R.id.home_tvguid_title_text));
      convertView.setTag(holder);
    }
    else
    {
      holder = (SimpleTitleHolder)convertView.getTag();
    }
    // The colour is set on both branches because a recycled view may still carry the earlier
    // highlight.
    if (this.selectedPosition == position)
      holder.title.setTextColor(this.context.getResources().getColor(R.color.tv_red));
    else
      holder.title.setTextColor(this.context.getResources().getColor(R.color.black));
    holder.title.setText(((VideoType)this.items.get(position)).getName());
    return convertView;
  }

  public void setSelectedPosition(int position)
  {
    // Does not notify observers, so the caller must trigger a redraw, for example with
    // notifyDataSetChanged.
    this.selectedPosition = position;
  }
}
