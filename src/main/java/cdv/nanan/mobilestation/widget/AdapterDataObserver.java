/*
 * Keeps a Home_GalleryAdapterView in step with its adapter. A data change re-reads the count and
 * resyncs the selection, and an invalidation resets the list; both then refresh state and request
 * a new layout.
 */
package cdv.nanan.mobilestation.widget;

import android.database.DataSetObserver;

 class AdapterDataObserver extends DataSetObserver {
     AdapterDataObserver(Home_GalleryAdapterView owner) {
         this.owner = owner;
    }
    public void onChanged() {
        this.owner.itemCount = this.owner.getAdapter().getCount();
        this.owner.syncSelectedPosition();
         this.owner.refreshState();
        this.owner.requestLayout();
    }

     public void onInvalidated() {
         this.owner.resetList();
         this.owner.refreshState();
         this.owner.requestLayout();
     }
    final Home_GalleryAdapterView owner;
}
