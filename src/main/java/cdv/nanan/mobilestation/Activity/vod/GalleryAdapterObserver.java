/*
 * Keeps a gallery in step with its adapter. On change it refreshes itemCount and data; on
 * invalidation it resets the list. Both then update the selection and request a layout.
 */
package cdv.nanan.mobilestation.Activity.vod;

import android.database.DataSetObserver;

class GalleryAdapterObserver extends DataSetObserver {
    final GalleryWidgetAdapterView view;
    
    GalleryAdapterObserver(GalleryWidgetAdapterView galleryview) {
        super();
        view = galleryview;
    }

    public void onChanged() {
        view.itemCount = view.getAdapter().getCount();
        view.handleDataChanged();
        view.updateSelection();
        view.requestLayout();
    }

    public void onInvalidated() {
        view.resetList();
        view.updateSelection();
        view.requestLayout();
    }
}
