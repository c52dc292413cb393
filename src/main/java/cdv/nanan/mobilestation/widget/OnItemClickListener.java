/*
 * Item-click callback taking the AdapterView, clicked view, position and row id.
 */
package cdv.nanan.mobilestation.widget;

import android.view.View;
import android.widget.AdapterView;

public abstract interface OnItemClickListener
{
  public abstract void onItemClick(AdapterView parent, View view, int position, long id);
}
