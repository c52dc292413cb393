/*
 * Backs a list of schedule rows. The count, item and id come straight from the list, and each row
 * shows the item's title, content and time.
 */
package cdv.nanan.mobilestation.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.data.ScheduleItem;

import java.util.ArrayList;

public class XListAdapter extends BaseAdapter
{
  private Context context;
  /**
   * Holds the same list the caller passed in; after changing it, call notifyDataSetChanged so the
   * list view updates.
   */
  private ArrayList items;

  public XListAdapter(Context context, ArrayList items)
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
    return this.items.get(position);
  }

  public long getItemId(int position)
  {
    // The position doubles as the row id, so ids do not stay with an item when the list changes.
    return position;
  }

  /**
   * A new row is inflated on every call and convertView is ignored; items must hold ScheduleItem
   * objects. The content goes to x_TextViewThree and the time to x_TextViewTwo.
   */
  public View getView(int position, View convertView, ViewGroup parent)
  {
	View view =LayoutInflater.from(this.context).inflate(R.layout.home_xlist_item, null);
    if (view != null)
    {
      TextView titleView = (TextView)view.findViewById(R.id.x_TextViewOne);
      TextView contentView = (TextView)view.findViewById(R.id.x_TextViewThree);
      TextView timeView = (TextView)view.findViewById(R.id.x_TextViewTwo);
      // Each text is read from the ScheduleItem at this position; a null getter result leaves that
      // text view empty.
      titleView.setText(((ScheduleItem)this.items.get(position)).getTitle());
      contentView.setText(((ScheduleItem)this.items.get(position)).getContent());
      timeView.setText(((ScheduleItem)this.items.get(position)).getTime());
    }
    return view;
  }
}
