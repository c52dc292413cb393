/*
 * Records the height of the XListView header content after a global layout, once it has been
 * measured, then unregisters itself so the reading is taken once.
 */
package cdv.nanan.mobilestation.widget;

import android.view.ViewTreeObserver;

class HeaderLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final XListView listView;

  HeaderLayoutListener(XListView listView)
  {
    this.listView = listView;
  }

  public void onGlobalLayout()
  {
    this.listView.headerViewHeight = this.listView.headerViewContent.getHeight();
    this.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
  }
}
