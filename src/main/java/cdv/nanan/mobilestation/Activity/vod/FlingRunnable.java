/*
 * Drives a gallery's scroll animation one frame per post. fling or scrollBy stops any running
 * pass, starts the gallery's shared Scroller and posts this runnable. Each run passes the change
 * in the scroller's x since the last frame to trackMotionScroll, then reposts itself. It stops
 * when the scroller finishes, when the gallery sets shouldStopFling, or when the adapter is
 * missing or empty.
 */
package cdv.nanan.mobilestation.Activity.vod;

import android.widget.Scroller;

class FlingRunnable implements Runnable {

    final GalleryWidgetAdapterView gallery;

    private void stop() {
        gallery.removeCallbacks(this);
    }

    private void finishScroll(boolean flag) {
        gallery.scroller.forceFinished(true);
    }

    private int lastPosition;

    FlingRunnable(GalleryWidgetAdapterView gallery) {
        this.gallery = gallery;
    }


    public void fling(int i) {
        if (i != 0) {
            stop();
            int pos;
            // A negative velocity starts at Integer.MAX_VALUE so x can fall, and a positive one
            // starts at 0 so x can rise; both stay inside the 0 to MAX_VALUE bounds.
            if (i < 0) {
                pos = Integer.MAX_VALUE;
            } else {
                pos = 0;
            }
            lastPosition = pos;
            gallery.scroller.fling(pos, 0, i, 0, 0,
            		Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
            gallery.post(this);
        }
    }

    public void scrollBy(int i) {
        if (i != 0) {
            stop();
            lastPosition = 0;
            gallery.scroller
            .startScroll(0, 0, -i, 0, gallery.animationDuration);

            gallery.post(this);
        }
    }

    public void run() {
        if (gallery.getAdapter() == null || gallery.getAdapter().getCount() == 0) {
            finishScroll(true);
            return;
        }
        // The flag is cleared before the check below, so only a stop set during trackMotionScroll
        // ends the loop on the next frame.
        gallery.shouldStopFling = false;
        
        Scroller scroller = gallery.scroller;

        boolean flag = scroller.computeScrollOffset();
        int currPos = scroller.getCurrX();
        // Delta since the last frame. For example, lastPosition 100 and currX 120 give -20. In
        // scrollBy(30), x moves from 0 to -30, so the deltas sum to 30.
        int k = lastPosition - currPos;
        if (flag && !gallery.shouldStopFling) {
        	gallery.trackMotionScroll( k );
    		lastPosition = currPos;
            gallery.post(this);
        } else {
            finishScroll(true);
        }
    }
}
