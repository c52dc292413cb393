/*
 * Works out the praise count and state for the item HomeActivity is playing, then reports to the
 * GalleryItem's praiseHandler: message 4 gives the not-praised look and 5 the praised look. It
 * checks the local RecordStore first. With no local record it queries the gallery's praise
 * service; with a record it uses the stored click count only when the native click flag is 1.
 */
package cdv.nanan.mobilestation.widget;

import cdv.nanan.mobilestation.Activity.home.HomeActivity;
import cdv.nanan.mobilestation.Activity.database.RecordStore;
import cdv.nanan.mobilestation.tools.ValueHolder;

 class PraiseCountLoader implements Runnable {
         PraiseCountLoader(GalleryItem galleryItem) {
             this.gallery = galleryItem;
         }
         public void run() {
             RecordStore store = RecordStore.getInstance(this.gallery.context);
             int praiseId = store.getPraiseId(HomeActivity.playName, HomeActivity.playType);
             if(praiseId == -1) {
                 // no local record yet, ask the server for the count
                 this.gallery.praiseResult = (ValueHolder)this.gallery.praiseService.praise(this.gallery.context, HomeActivity.playType, HomeActivity.playName, 0);
                 // When the query result is not ok, the count falls back to "0".
                 if(this.gallery.praiseResult.ok) {
                     HomeActivity.praiseCount = (String)this.gallery.praiseResult.value;
                 } else {
                     HomeActivity.praiseCount = "0";
                 }

                 // Sent after the count is set on both outcomes, so the server result is shown in
                 // the not-praised style.
                 this.gallery.praiseHandler.sendEmptyMessage(4);
             } else if(store.getNativeClick(String.valueOf(praiseId)) == 1) {
                 HomeActivity.praiseCount = String.valueOf(store.getClickCount(String.valueOf(praiseId)));
                 this.gallery.praiseHandler.sendEmptyMessage(5);
             } else {
                 // praiseCount is left unchanged here, so the handler shows whatever value it
                 // already held.
                 this.gallery.praiseHandler.sendEmptyMessage(4);
             }

         }
         final GalleryItem gallery;
     }
