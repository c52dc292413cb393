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
 * Title strip adapter; the row at the selected position, fixed at construction, gets its own
 * background and text color.
 */
public class TvGuideTitleAdapter extends BaseAdapter
{
  private Context context;
  private ArrayList items;
  private int selectedPosition;

  public TvGuideTitleAdapter(Context paramContext, ArrayList paramArrayList, int paramInt)
  {
    this.context = paramContext;
    this.items = paramArrayList;
    this.selectedPosition = paramInt;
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
   * Rows are recycled through a holder kept in the view tag, so background and color are set on
   * every call, or a reused row would keep the highlight of its last position.
   */
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    TvGuideTitleHolder localTvGuideTitleHolder;
    if (paramView == null)
    {
      localTvGuideTitleHolder = new TvGuideTitleHolder(this);
      paramView = LayoutInflater.from(this.context).inflate(R.layout.home_tvguide_adapter_title_gallery, null);
      localTvGuideTitleHolder.title = ((TextView)paramView.findViewById(R.id.home_tvguid_title_text));
      paramView.setTag(localTvGuideTitleHolder);
    }
    else
    {
      localTvGuideTitleHolder = (TvGuideTitleHolder)paramView.getTag();
    }
    if (paramInt == this.selectedPosition)
    {
      paramView.setBackgroundResource(R.drawable.home_img_live_text);
      localTvGuideTitleHolder.title.setTextColor(this.context.getResources().getColor(R.color.textColor));
    }
    else
    {
      paramView.setBackgroundResource(R.drawable.home_img_live_text1);
      localTvGuideTitleHolder.title.setTextColor(this.context.getResources().getColor(R.color.textColor1));
    }
    localTvGuideTitleHolder.title.setText(((VideoType)this.items.get(paramInt)).getName());
    return paramView;
  }
}
