/*
 * Shows VideoType names as title cells. The position selected at construction is drawn with the
 * highlighted background and text colour, and every other position with the plain ones. Cells are
 * recycled through a TvGuideTitleHolder kept in the view tag.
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

public class TvGuideTitleAdapter extends BaseAdapter
{
  private Context context;
  private ArrayList items;
  /**
   * Set only in the constructor, so moving the highlight needs a new adapter.
   */
  private int selectedPosition;

  public TvGuideTitleAdapter(Context context, ArrayList items, int position)
  {
    this.context = context;
    this.items = items;
    this.selectedPosition = position;
  }

  public int getCount()
  {
    return this.items.size();
  }

  public Object getItem(int position)
  {
    // Returns the VideoType itself, whereas SimpleTitleAdapter returns the name.
    return this.items.get(position);
  }

  public long getItemId(int position)
  {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    TvGuideTitleHolder holder;
    if (convertView == null)
    {
      holder = new TvGuideTitleHolder(this);
      convertView = LayoutInflater.from(this.context).inflate(R.layout.home_tvguide_adapter_title_gallery, null);
      holder.title = ((TextView)convertView.findViewById(R.id.home_tvguid_title_text));
      convertView.setTag(holder);
    }
    else
    {
      holder = (TvGuideTitleHolder)convertView.getTag();
    }
    // Background and colour are set on both branches so a recycled cell drops any earlier
    // highlight.
    if (position == this.selectedPosition)
    {
      convertView.setBackgroundResource(R.drawable.home_img_live_text);
      holder.title.setTextColor(this.context.getResources().getColor(R.color.textColor));
    }
    else
    {
      convertView.setBackgroundResource(R.drawable.home_img_live_text1);
      holder.title.setTextColor(this.context.getResources().getColor(R.color.textColor1));
    }
    holder.title.setText(((VideoType)this.items.get(position)).getName());
    return convertView;
  }
}
