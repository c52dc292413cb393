/*
 * View holder caching a TvGuideTitleAdapter cell's title TextView between getView calls.
 */
package cdv.nanan.mobilestation.widget;

import android.widget.TextView;

class TvGuideTitleHolder
{
  TvGuideTitleHolder(TvGuideTitleAdapter tvGuideTitleAdapter) {
    this.adapter = tvGuideTitleAdapter;
  }
  TextView title;
  final TvGuideTitleAdapter adapter;
}
