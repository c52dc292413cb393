/*
 * Two no-argument callbacks, onLoadMore and onRefresh, for list loading.
 */
package cdv.nanan.mobilestation.widget;

public abstract interface OnListLoadListener
{
  public abstract void onLoadMore();

  public abstract void onRefresh();
}
