/*
 * Adds an onScrollItem(View) callback to the standard AbsListView scroll listener.
 */
package cdv.nanan.mobilestation.widget;

import android.view.View;
import android.widget.AbsListView;

public abstract interface OnItemScrollListener extends AbsListView.OnScrollListener
{
  public abstract void onScrollItem(View view);
}
