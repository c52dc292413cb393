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
  private ArrayList items;

  public XListAdapter(Context paramContext, ArrayList paramArrayList)
  {
    this.context = paramContext;
    this.items = paramArrayList;
  }

  public int getCount()
  {
    return this.items.size();
  }

  public Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public long getItemId(int paramInt)
  {
    return paramInt;
  }

  /**
   * A new row is inflated on every call and convertView is ignored; items must hold ScheduleItem
   * objects. The content goes to x_TextViewThree and the time to x_TextViewTwo.
   */
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
	View localView =LayoutInflater.from(this.context).inflate(R.layout.home_xlist_item, null);
    if (localView != null)
    {
      TextView localTextView1 = (TextView)localView.findViewById(R.id.x_TextViewOne);
      TextView localTextView2 = (TextView)localView.findViewById(R.id.x_TextViewThree);
      TextView localTextView3 = (TextView)localView.findViewById(R.id.x_TextViewTwo);
      localTextView1.setText(((ScheduleItem)this.items.get(paramInt)).getTitle());
      localTextView2.setText(((ScheduleItem)this.items.get(paramInt)).getContent());
      localTextView3.setText(((ScheduleItem)this.items.get(paramInt)).getTime());
    }
    return localView;
  }
}
