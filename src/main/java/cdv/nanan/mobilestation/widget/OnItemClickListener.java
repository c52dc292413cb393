package cdv.nanan.mobilestation.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * Receives the adapter view, clicked row view, position and id.
 */
public abstract interface OnItemClickListener
{
  public abstract void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong);
}
