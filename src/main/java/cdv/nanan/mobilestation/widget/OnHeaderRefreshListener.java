/*
 * Callback handed the PullToRefreshView when a header refresh happens.
 */
package cdv.nanan.mobilestation.widget;

public abstract interface OnHeaderRefreshListener
{
  public abstract void onHeaderRefresh(PullToRefreshView view);
}
