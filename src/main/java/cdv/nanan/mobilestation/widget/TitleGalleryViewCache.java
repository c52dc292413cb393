/*
 * Keeps views of a Home_Title_GalleryAdapterView in a SparseArray keyed by adapter position.
 * putView adds or replaces an entry, getView returns null for an absent position and size counts
 * stored entries. clearViews passes each stored non-null view, with true, to the gallery's
 * removeDetachedView before emptying the array.
 */
package cdv.nanan.mobilestation.widget;

import android.util.SparseArray;
import android.view.View;

class TitleGalleryViewCache {
    final Home_Title_GalleryAdapterView gallery;
    private final SparseArray<View> views;
    
    TitleGalleryViewCache(Home_Title_GalleryAdapterView gallery) {
        this.gallery = gallery;
        views = new SparseArray<View>();
    }
    
    View getView(final int position) {
        return views.get(position);
    }
    
    void clearViews() {
        final SparseArray<View> positionsToViews = views;
        final int len = positionsToViews.size();
        for (int i = 0; i < len; i++) {
            final View view = positionsToViews.valueAt(i);
            if (view != null) {
                gallery.removeDetachedView(view, true);
            }
        }
        // The array is cleared only after the loop, since valueAt(i) relies on its length staying
        // fixed during iteration.
        positionsToViews.clear();
    }

    public void putView(int position, View view) {
        views.put(position, view);
    }

    int size() {
        return views.size();
    }
}
