/*
 * Drives a Home_GalleryAdapterView's scroller frame by frame. fling or scrollBy cancels any
 * pending run, primes the scroller and posts this runnable. Each run feeds the change in scroller
 * x to trackMotionScroll and reposts itself until the scroller ends, shouldStopFling is set, or
 * the adapter is missing or empty.
 */
package cdv.nanan.mobilestation.widget;

import android.widget.Scroller;

class FlingRunnable implements Runnable {
    /**
     * Scroller x seen on the previous frame; run subtracts the new x from it to get each step.
     */
    private int lastX;
    final Home_GalleryAdapterView view;

    FlingRunnable(Home_GalleryAdapterView view) {
        this.view = view;
    }

    private void stop() {
        this.view.removeCallbacks(this);
    }

    private void finishScroller(boolean finish) {
        this.view.scroller.forceFinished(true);
    }

    public void fling(int velocityX) {
        if (velocityX != 0) {
            stop();
            // A negative velocity starts at Integer.MAX_VALUE so x can fall, a positive one at 0
            // so x can rise.
            int initX = velocityX < 0 ? Integer.MAX_VALUE : 0;
            this.lastX = initX;
            this.view.scroller.fling(initX, 0, velocityX, 0, 0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
            this.view.post(this);
        }
    }

    public void scrollBy(int distanceX) {
        if (distanceX != 0) {
            stop();
            this.lastX = 0;
            // Scrolls toward -distanceX, so the lastX - currX steps add up to +distanceX over the
            // animation.
            this.view.scroller.startScroll(0, 0, -distanceX, 0, this.view.animationDuration);
            this.view.post(this);
        }
    }

    public void run() {
        if (this.view.getAdapter() == null) {
            finishScroller(true);
        } else if (this.view.getAdapter().getCount() == 0) {
            finishScroller(true);
        } else {
            this.view.shouldStopFling = false;
            Scroller scroller = this.view.scroller;
            boolean more = scroller.computeScrollOffset();

            int x = scroller.getCurrX();
            int delta = this.lastX - x;
            // keep scrolling frame by frame until the scroller is done
            if (more && !this.view.shouldStopFling) {
                this.view.trackMotionScroll(delta);
                this.lastX = x;
                this.view.post(this);
            } else {
                finishScroller(true);
            }
        }
    }
}
