/*
 * Extends the home gallery so it remembers the tapped category, notifies a listener and can centre
 * a category on demand. A tap stores selectedIndex before the listener and the base click handling
 * run. scrollToSelected later measures that child and either slides by the offset through the
 * fling runnable or jumps there with trackMotionScroll. The package-level hooks relayout after
 * data changes and keep selectedIndex within itemCount.
 */
package cdv.nanan.mobilestation.Activity.vod;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SpinnerAdapter;

import cdv.nanan.mobilestation.widget.Home_GalleryAdapterView;

/**
 * The category strip of the VOD screen: a tapped category is reported as selected, and the strip can be
 * moved to a given category.
 */
public class GalleryWidgetAdapterView extends Home_GalleryAdapterView {
	public boolean autoScroll = true;
	public int selectedIndex;
	int itemCount;
	final android.widget.Scroller scroller;
	boolean shouldStopFling;
	int animationDuration = 400;
	private final FlingRunnable slide = new FlingRunnable(this);
	private final GalleryAdapterObserver observer = new GalleryAdapterObserver(this);
	private OnGalleryItemSelectedListener selectedListener;

	public GalleryWidgetAdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new android.widget.Scroller(context);
	}

	public void setOnGalleryItemSelectedListener(OnGalleryItemSelectedListener listener) {
		selectedListener = listener;
	}

	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		super.setAdapter(adapter);
		if (adapter != null)
			adapter.registerDataSetObserver(observer);
	}

	@Override
	public boolean performItemClick(View view, int position, long id) {
		// This is set before the listener runs, so a listener that reads selectedIndex sees the
		// new position.
		selectedIndex = position;
		if (selectedListener != null)
			selectedListener.onItemSelected(this, view, position, id);
		return super.performItemClick(view, position, id);
	}

	/** Shows selectedIndex, sliding there only when autoScroll is set. */
	public void scrollToSelected() {
		// The work is posted so the measurement runs after any pending layout, when child
		// positions are known.
		post(new Runnable() {
			@Override
			public void run() {
				// getChildAt has no child at this index or beyond, so such an index is ignored
				// instead of measured.
				if (selectedIndex >= getChildCount())
					return;
				View child = getChildAt(selectedIndex);
				// This is the distance from the child's centre to the strip's centre. For example,
				// with width 480 and a child spanning 300 to 400, the result is 240 - 350 = -110,
				// which moves the content left.
				int distance = getWidth() / 2 - (child.getLeft() + child.getRight()) / 2;
				if (autoScroll)
					slide.scrollBy(distance);
				else
					trackMotionScroll(distance);
			}
		});
	}

	void handleDataChanged() {
		requestLayout();
	}

	void updateSelection() {
		// The index is clamped to the last item. With itemCount 0, the result is max(0, -1) = 0.
		if (selectedIndex >= itemCount)
			selectedIndex = Math.max(0, itemCount - 1);
	}

	void resetList() {
		selectedIndex = 0;
	}

	@Override
	protected void trackMotionScroll(int deltaX) {
		super.trackMotionScroll(deltaX);
	}

	@Override
	protected void removeDetachedView(View child, boolean animate) {
		super.removeDetachedView(child, animate);
	}
}
