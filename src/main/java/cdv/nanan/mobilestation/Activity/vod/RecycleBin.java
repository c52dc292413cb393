/*
 * Holds detached scrap views keyed by int in a SparseArray for the gallery to reuse. put stores
 * one view per key and replaces any earlier one. get returns null when the key is absent. clear
 * removes each stored view from the parent as a detached view, then empties the array.
 */
package cdv.nanan.mobilestation.Activity.vod;

import android.util.SparseArray;
import android.view.View;

class RecycleBin {

    private final SparseArray scrapViews;
    
    final GalleryWidgetAdapterView parent;

    RecycleBin(GalleryWidgetAdapterView galleryview) {
    	this.parent = galleryview;
    	scrapViews = new SparseArray();
    }

    View get(int i) {
        return (View)scrapViews.get(i);
    }

    void clear() {
        SparseArray sparsearray = scrapViews;
        int i = sparsearray.size();
        for (int j = 0; j < i; j++) {
            View view = (View) sparsearray.valueAt(j);
            if (view != null) {
                parent.removeDetachedView(view, true);
            }
        }

        sparsearray.clear();
    }
    
    public void put(int i, View view)
    {
    	scrapViews.put(i, view);
    }    
    int size() {
    	return scrapViews.size();
    }
    
}
