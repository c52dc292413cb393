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
  private int selectedPosition = 0;

  public SimpleTitleAdapter(Context paramContext, ArrayList paramArrayList)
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
    return getTitle(paramInt);
  }

  public long getItemId(int paramInt)
  {
    return paramInt;
  }

  public String getTitle(int paramInt)
  {
    return ((VideoType)this.items.get(paramInt)).getName();
  }

  /**
   * Rows are recycled through a holder in the view tag, so text and color are set again on every
   * call.
   */
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    SimpleTitleHolder localSimpleTitleHolder;
    if (paramView == null)
    {
      localSimpleTitleHolder = new SimpleTitleHolder(this);
      paramView = LayoutInflater.from(this.context).inflate(R.layout.home_tvguide_adapter_title_gallery, null);
      localSimpleTitleHolder.title = ((TextView)paramView.findViewById(R.id.home_tvguid_title_text));
      paramView.setTag(localSimpleTitleHolder);
    }
    else
    {
      localSimpleTitleHolder = (SimpleTitleHolder)paramView.getTag();
    }
    if (this.selectedPosition == paramInt)
      localSimpleTitleHolder.title.setTextColor(this.context.getResources().getColor(R.color.tv_red));
    else
      localSimpleTitleHolder.title.setTextColor(this.context.getResources().getColor(R.color.black));
    localSimpleTitleHolder.title.setText(((VideoType)this.items.get(paramInt)).getName());
    return paramView;
  }

  /**
   * Only stores the index; rows already drawn change only when the adapter is notified or views
   * are rebuilt.
   */
  public void setSelectedPosition(int paramInt)
  {
    this.selectedPosition = paramInt;
  }
}
