/*
 * Builds one row per HomeColumn: a title, a button whose VodClickListener opens that column, and a
 * GalleryItem filled with the column's items. Every call inflates a new row and rebuilds the
 * gallery's adapter, and a negative margin of half the screen width plus 45dp pulls the gallery
 * left. The context must be an Activity, because the screen width is read through its window
 * manager.
 */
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
  /**
   * Only the first entry is used, as the id of the row's title view.
   */
  int[] ids;
  ArrayList items;
  private View itemView;
  private List list;

  public VodListAdapter(Context context, List list, ArrayList items, int[] textIds, int[] imageIds)
  {
    this.context = context;
    this.items = items;
    this.ids = textIds;
    this.list = list;
  }

  public int getCount()
  {
    return this.items.size();
  }

  public Object getItem(int position)
  {
    // No item object is exposed; row actions go through the button listener and the gallery.
    return null;
  }

  public long getItemId(int position)
  {
    return 0L;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    this.itemView = LayoutInflater.from(this.context).inflate(R.layout.home_list_item, null);
    TextView titleView = (TextView)this.itemView.findViewById(this.ids[0]);
    Button button = (Button)this.itemView.findViewById(R.id.home_list_btn);
    // The row title comes from getName of the HomeColumn at this position.
    titleView.setText(((HomeColumn)this.items.get(position)).getName());
    button.setOnClickListener(new VodClickListener(this, position));
    GalleryItem gallery = (GalleryItem)this.itemView.findViewById(R.id.item_gallery);
    DisplayMetrics metrics = new DisplayMetrics();
    ((Activity)this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)gallery.getLayoutParams();
    // Example: 1080 px wide at density 3.0 gives halfWidth = 540 and a left margin of -(135 + 540) = -675
    // px.
    int halfWidth = metrics.widthPixels / 2;
    // shift the gallery left by half the screen width plus 45dp
    params.setMargins(-((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45.0F, metrics) + halfWidth), params.topMargin, params.rightMargin, params.bottomMargin);
    // position and items are set before initAdapter and setAdapter, since GalleryItemAdapter reads
    // the gallery's items list.
    gallery.position = position;
    gallery.items = ((ArrayList)((HomeColumn)this.items.get(position)).getItems());
    gallery.initAdapter(this.context, new int[] { R.id.tv2 }, new int[] { R.id.im2 });
    gallery.categories = this.items;
    gallery.setAdapter(gallery.itemAdapter);
    // The gallery acts as its own item-click listener.
    gallery.setOnItemClickListener(gallery);
    return this.itemView;
  }
}
