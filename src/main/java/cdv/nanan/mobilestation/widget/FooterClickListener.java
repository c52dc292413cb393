/*
 * Click listener that starts the owning XListView's load-more when its view is tapped.
 */
package cdv.nanan.mobilestation.widget;

import android.view.View;

class FooterClickListener
  implements View.OnClickListener
{
  final XListView listView;

  FooterClickListener(XListView listView)
  {
    this.listView = listView;
  }

  public void onClick(View view)
  {
    this.listView.startLoadMore();
  }
}
