/*
 * Callback handed the PullToRefreshView when a footer refresh happens.
 */
package cdv.nanan.mobilestation.widget;

public abstract interface OnFooterRefreshListener
{
  public abstract void onFooterRefresh(PullToRefreshView view);
}
