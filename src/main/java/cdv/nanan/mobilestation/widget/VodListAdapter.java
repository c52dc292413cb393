package cdv.nanan.mobilestation.widget;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.data.HomeColumn;

import java.util.ArrayList;
import java.util.List;

public class VodListAdapter extends BaseAdapter
{
  Context context;
  int[] ids;
  ArrayList items;
  private View itemView;
  private List list;

  public VodListAdapter(Context paramContext, List paramList, ArrayList paramArrayList, int[] paramArrayOfInt1, int[] paramArrayOfInt2)
  {
    this.context = paramContext;
    this.items = paramArrayList;
    this.ids = paramArrayOfInt1;
    this.list = paramList;
  }

  public int getCount()
  {
    return this.items.size();
  }

  public Object getItem(int paramInt)
  {
    return null;
  }

  public long getItemId(int paramInt)
  {
    return 0L;
  }

  /**
   * A fresh row is inflated on every call and convertView is not reused, so each row gets its own
   * gallery and listeners.
   */
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    this.itemView = LayoutInflater.from(this.context).inflate(R.layout.home_list_item, null);
    TextView localTextView = (TextView)this.itemView.findViewById(this.ids[0]);
    Button localButton = (Button)this.itemView.findViewById(R.id.home_list_btn);
    // The row title comes from getName of the HomeColumn at this position.
    localTextView.setText(((HomeColumn)this.items.get(paramInt)).getName());
    // The listener captures the position, so the button opens this row's item.
    localButton.setOnClickListener(new VodClickListener(this, paramInt));
    GalleryItem localGalleryItem = (GalleryItem)this.itemView.findViewById(R.id.item_gallery);
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    ((Activity)this.context).getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
    ViewGroup.MarginLayoutParams localMarginLayoutParams = (ViewGroup.MarginLayoutParams)localGalleryItem.getLayoutParams();
    // Example: 1080 px wide at density 3.0 gives j = 540 and a left margin of -(135 + 540) = -675
    // px.
    int j = localDisplayMetrics.widthPixels / 2;
    // shift the gallery left by half the screen width plus 45dp
    localMarginLayoutParams.setMargins(-((int)TypedValue.applyDimension(1, 45.0F, localDisplayMetrics) + j), localMarginLayoutParams.topMargin, localMarginLayoutParams.rightMargin, localMarginLayoutParams.bottomMargin);
    localGalleryItem.position = paramInt;
    localGalleryItem.items = ((ArrayList)((HomeColumn)this.items.get(paramInt)).getItems());
    localGalleryItem.initAdapter(this.context, new int[] { R.id.tv2 }, new int[] { R.id.im2 });
    // categories holds the whole list, not just this row's items.
    localGalleryItem.categories = this.items;
    localGalleryItem.setAdapter(localGalleryItem.itemAdapter);
    localGalleryItem.setOnItemClickListener(localGalleryItem);
    return this.itemView;
  }
}
