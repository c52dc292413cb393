/*
 * Animates scrolling of a Home_Title_GalleryAdapterView frame by frame with the gallery's shared
 * Scroller. fling and smoothScrollBy ignore a zero delta; otherwise they remove any pending post
 * of this runnable, start the scroller and post it. Each run advances the scroller, passes the
 * change since the previous frame to trackMotionScroll and reposts itself until the scroller ends.
 * It stops the scroller at once if the adapter is null or empty.
 */
package cdv.nanan.mobilestation.widget;

import android.widget.Scroller;

class TitleGalleryFlingRunnable implements Runnable {
	final Home_Title_GalleryAdapterView gallery;
	private int lastPosition;

	TitleGalleryFlingRunnable(Home_Title_GalleryAdapterView gallery) {
		this.gallery = gallery;
	}

	private void cancelPending() {
		gallery.removeCallbacks(this);
	}

	private void stopScroller(boolean internal) {
		gallery.scroller.forceFinished(true);
	}

	public void fling(int deltaX) {
		if (deltaX == 0) {
			return;
		}
		cancelPending();
		// A negative delta starts at Integer.MAX_VALUE so x can fall while staying inside the
		// 0..MAX_VALUE bounds; a positive delta starts at 0.
		lastPosition = deltaX < 0 ? Integer.MAX_VALUE : 0;
		gallery.scroller.fling(lastPosition, 0, deltaX, 0, 0, Integer.MAX_VALUE, 0,
				Integer.MAX_VALUE);
		gallery.post(this);
	}

	public void smoothScrollBy(int deltaX) {
		if (deltaX == 0) {
			return;
		}
		cancelPending();
		lastPosition = 0;
		// Scrolling to -deltaX makes the per-frame deltas (lastPosition - x) sum to +deltaX. For
		// example, deltaX 100 moves x from 0 to -100 and delivers +100 in total.
		gallery.scroller.startScroll(0, 0, -deltaX, 0, gallery.animationDuration);
		gallery.post(this);
		
	}

	public void run() {
		Home_Title_GalleryAdapterView gallery = this.gallery;
		if (gallery.getAdapter() == null
				|| gallery.getAdapter().getCount() == 0) {
			stopScroller(true);
			return;
		}
		gallery.shouldStopFling = false;
		
		Scroller scroller = gallery.scroller;
		
		boolean more = scroller.computeScrollOffset();
		final int x = scroller.getCurrX();
		// delta is the previous x minus the new x, so a positive-velocity fling from 0 yields
		// negative deltas.
		int delta = lastPosition - x;

		if (more && !gallery.shouldStopFling) {
			gallery.trackMotionScroll(delta);
			lastPosition = x;
			gallery.post(this);
		} else {
			stopScroller(true);
		}
	}
}
