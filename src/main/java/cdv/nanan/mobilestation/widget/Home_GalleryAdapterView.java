/*
 * Lays out every adapter item in one row and keeps one of them centred. onLayout rebuilds all
 * children edge to edge when the data or size changes, then centres the selected one. Every later
 * move goes through trackMotionScroll, which shifts all children by a clamped amount and
 * re-selects the item nearest the middle. After each layout a child's index equals its adapter
 * position, which selection and taps rely on.
 */
package cdv.nanan.mobilestation.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Scroller;
import android.widget.SpinnerAdapter;

/**
 * A horizontal gallery of the adapter's items: dragged or flung sideways, the item nearest the middle is the
 * selected one; a tap clicks the item under the finger.
 */
public class Home_GalleryAdapterView extends AdapterView<SpinnerAdapter> {
	Scroller scroller;
	int animationDuration = 400;
	boolean shouldStopFling;
	/**
	 * onLayout uses this count, not adapter.getCount(), so it must be updated whenever the data
	 * changes.
	 */
	int itemCount;
	private SpinnerAdapter adapter;
	private final DataSetObserver dataObserver = new AdapterDataObserver(this);
	private final GalleryViewCache viewCache = new GalleryViewCache(this);
	private final FlingRunnable flingRunnable = new FlingRunnable(this);
	private final GestureDetector gestureDetector;
	private int selectedPosition;
	/**
	 * Set by setAdapter and refreshState and cleared by onLayout; together with a size change it
	 * decides whether onLayout rebuilds the children.
	 */
	private boolean dataChanged;

	public Home_GalleryAdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				shouldStopFling = true;
				// Returning true lets onTouchEvent claim the DOWN event, so the view keeps
				// receiving the rest of the gesture.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				getParent().requestDisallowInterceptTouchEvent(true);
				// distanceX is the last position minus the current one, so it is negated to move
				// the items with the finger.
				trackMotionScroll(-(int) distanceX);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				flingRunnable.fling(-(int) velocityX);
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
						// Centres the tapped item with a slide before reporting the click; the
						// child index doubles as the adapter position.
						setSelection(i, true);
						performItemClick(child, i, adapter.getItemId(i));
						return true;
					}
				}
				return false;
			}
		});
	}

	@Override
	public SpinnerAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		if (this.adapter != null)
			this.adapter.unregisterDataSetObserver(dataObserver);
		resetList();
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
			itemCount = adapter.getCount();
			dataChanged = true;
		}
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return selectedPosition < getChildCount() ? getChildAt(selectedPosition) : null;
	}

	@Override
	public int getSelectedItemPosition() {
		return selectedPosition;
	}

	@Override
	public void setSelection(int position) {
		setSelection(position, false);
	}

	/** Brings the item to the middle, sliding there when animate is set. */
	public void setSelection(int position, boolean animate) {
		if (position < 0 || position >= itemCount)
			return;
		selectItem(position);
		// Before the children exist the selection is still recorded, and onLayout centres it when
		// it runs.
		if (getChildCount() <= position)
			return;
		View child = getChildAt(position);
		// Distance from the child's middle to the view's middle: a width of 480 with the child at
		// 300–400 gives 240 - 350 = -110.
		int distance = getWidth() / 2 - (child.getLeft() + child.getRight()) / 2;
		if (animate)
			flingRunnable.scrollBy(distance);
		else
			trackMotionScroll(distance);
	}

	/** Moves the items by deltaX pixels, never past the first or the last item's middle. */
	protected void trackMotionScroll(int deltaX) {
		int count = getChildCount();
		if (count == 0)
			return;
		int middle = getWidth() / 2;
		int firstMiddle = (getChildAt(0).getLeft() + getChildAt(0).getRight()) / 2;
		int lastMiddle = (getChildAt(count - 1).getLeft() + getChildAt(count - 1).getRight()) / 2;
		// With middle 240, first-child middle 60 and last-child middle 900, deltaX is held to
		// -660..180, so a request of 300 moves by 180 and leaves the first item centred.
		deltaX = Math.min(deltaX, middle - firstMiddle);
		deltaX = Math.max(deltaX, middle - lastMiddle);
		for (int i = 0; i < count; i++)
			getChildAt(i).offsetLeftAndRight(deltaX);
		// Picks the child whose middle is closest to the view's middle; on a tie the lower index
		// wins, because the test is strict.
		int nearest = 0;
		for (int i = 1; i < count; i++) {
			View child = getChildAt(i);
			if (Math.abs((child.getLeft() + child.getRight()) / 2 - middle)
					< Math.abs((getChildAt(nearest).getLeft() + getChildAt(nearest).getRight()) / 2 - middle))
				nearest = i;
		}
		if (nearest != selectedPosition)
			selectItem(nearest);
		invalidate();
	}

	private void selectItem(int position) {
		selectedPosition = position;
		OnItemSelectedListener listener = getOnItemSelectedListener();
		if (listener != null && position < getChildCount())
			listener.onItemSelected(this, getChildAt(position), position, adapter.getItemId(position));
	}

	void syncSelectedPosition() {
		// Keeps the selection in range after the item count shrinks: 5 with 3 items becomes 2, and
		// any value with no items becomes 0.
		if (selectedPosition >= itemCount)
			selectedPosition = Math.max(0, itemCount - 1);
	}

	void refreshState() {
		dataChanged = true;
	}

	void resetList() {
		viewCache.clearViews();
		removeAllViewsInLayout();
		selectedPosition = 0;
		itemCount = 0;
		invalidate();
	}

	@Override
	protected void removeDetachedView(View child, boolean animate) {
		super.removeDetachedView(child, animate);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = 0;
		// Height comes from the first item alone, measured unconstrained; e.g. 80 px with 10 px
		// top and bottom padding gives 100, then resolveSize applies the parent's limit.
		if (adapter != null && adapter.getCount() > 0) {
			View first = getChildCount() > 0 ? getChildAt(0) : adapter.getView(0, null, this);
			first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			height = first.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
		}
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (adapter == null || !(dataChanged || changed))
			return;
		dataChanged = false;
		// Current children go to viewCache before detaching, but the rebuild below still asks the
		// adapter for fresh views with a null convertView.
		for (int i = 0; i < getChildCount(); i++)
			viewCache.putView(i, getChildAt(i));
		detachAllViewsFromParent();
		int x = 0;
		for (int i = 0; i < itemCount; i++) {
			View child = adapter.getView(i, null, this);
			LayoutParams params = child.getLayoutParams();
			if (params == null)
				params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			addViewInLayout(child, i, params, true);
			child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(bottom - top - getPaddingTop() - getPaddingBottom(), MeasureSpec.AT_MOST));
			// Children sit edge to edge from x 0: widths 100 and 120 give 0–100 and 100–220.
			child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		viewCache.clearViews();
		syncSelectedPosition();
		if (itemCount > 0) {
			View selected = getChildAt(selectedPosition);
			// Centres the selected item: with a width of 480 and item 1 at 100–220 the shift is
			// 240 - 160 = 80, subject to trackMotionScroll's clamp.
			trackMotionScroll((right - left) / 2 - (selected.getLeft() + selected.getRight()) / 2);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
	}
}
