/*
 * Reacts to a column title tap in HomeDatileActivity. It restyles the title views to mark the new
 * selection, then reloads the grid with that column's items. A copy stored in pendingMap, keyed by
 * the column index joined with the page count, is preferred over the column's own item list.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.data.HomeColumn;
import cdv.nanan.mobilestation.widget.ItemClickListener;
import cdv.nanan.mobilestation.widget.ColumnTitleAdapter;

import java.util.ArrayList;
import java.util.Map;

class DetailSelectListener implements ItemClickListener {
    final HomeDatileActivity activity;

    DetailSelectListener(final HomeDatileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View clickedView, int position, long id) {

        ColumnTitleAdapter adapter = (ColumnTitleAdapter) parent.getAdapter();
        // Tapping the title that is already selected skips the restyling, but the items are still
        // reloaded below.
        if (activity.selectedIndex != position) {
            activity.selectedIndex = position;

            for (int i = 0; i < adapter.getCount(); i++) {
                // Matches child i with adapter position i, which holds only while the first child
                // shown is position 0.
                View view = parent.getChildAt(i);

                if (activity.selectedIndex == i) {
                    view.setBackgroundResource(R.drawable.home_img_live_text);

                    TextView tv = (TextView) view
                            .findViewById(R.id.home_tvguid_title_text);
                    tv.setTextColor(activity.getResources().getColor(R.color.textColor));

                } else {
                    view.setBackgroundResource(R.drawable.home_img_live_text1);
                    TextView tv = (TextView) view
                            .findViewById(R.id.home_tvguid_title_text);
                    tv.setTextColor(activity.getResources().getColor(R.color.textColor1));
                }

            }
        }

        // Keys are built by joining strings. For example, position 2 on page count 1 gives "21".
        activity.selectedIndexText = Integer.toString(position);

        if (activity.pendingMap
                .containsKey(activity.selectedIndexText + Integer.toString(activity.pageCount))) {
            // ArrayList.clone makes a shallow copy, so later changes to itemList do not alter the
            // list kept in pendingMap.
            activity.itemList = (ArrayList) ((ArrayList) activity.pendingMap
                    .get(activity.selectedIndexText + Integer.toString(activity.pageCount))).clone();
            activity.gridView.setAdapter(new GridAdapter(activity));

        } else {
            // No stored list exists for this key, so the column's own list is used directly
            // without copying.
            activity.itemList = (ArrayList) ((HomeColumn) activity.homeList.get(
                    position)).getItems();
            activity.gridView.setAdapter(new GridAdapter(activity));
        }
    }

}
