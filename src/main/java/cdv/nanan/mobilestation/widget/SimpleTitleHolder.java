/*
 * View holder caching a SimpleTitleAdapter cell's title TextView between getView calls.
 */
package cdv.nanan.mobilestation.widget;

import android.widget.TextView;

class SimpleTitleHolder
{
  SimpleTitleHolder(SimpleTitleAdapter simpleTitleAdapter) {
    this.adapter = simpleTitleAdapter;
  }
  TextView title;
  final SimpleTitleAdapter adapter;
}
