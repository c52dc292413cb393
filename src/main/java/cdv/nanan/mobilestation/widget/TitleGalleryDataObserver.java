/*
 * Relays adapter data events to a Home_Title_GalleryAdapterView. On a change it refreshes the
 * gallery's itemCount from the adapter, runs handleDataChanged, checks focus and requests layout;
 * on invalidation it resets the list instead of refreshing the count.
 */
package cdv.nanan.mobilestation.widget;

import android.database.DataSetObserver;

class TitleGalleryDataObserver extends DataSetObserver {
    final Home_Title_GalleryAdapterView gallery;

    TitleGalleryDataObserver(Home_Title_GalleryAdapterView gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onChanged() {
        
        // Assigned before handleDataChanged so that call reads the new count.
        gallery.itemCount = gallery.getAdapter().getCount();
        gallery.handleDataChanged();
        gallery.checkFocus();
        gallery.requestLayout();
    }

    @Override
    public void onInvalidated() {
        gallery.resetList();
        gallery.checkFocus();
        gallery.requestLayout();
    }
}
