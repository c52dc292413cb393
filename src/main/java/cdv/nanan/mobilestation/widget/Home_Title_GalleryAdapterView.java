/*
 * Adds to the base gallery a click callback, a second data observer and two posted scroll
 * requests, one to selectedPosition and one to targetPosition, whose choice between sliding and
 * jumping comes from useDefaultPosition and animateScroll.
 */
package cdv.nanan.mobilestation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The column titles over the column grid: a gallery whose tapped title is reported to an ItemClickListener,
 * and which can be moved to a given title (at once or sliding).
 */
public class Home_Title_GalleryAdapterView extends Home_GalleryAdapterView {
	public boolean useDefaultPosition = true;
	/**
	 * Separate from the base class's private selection; within this class only scrollToSelected
	 * reads it.
	 */
	public int selectedPosition;
	public boolean animateScroll = true;
	public int targetPosition;
	private final TitleGalleryFlingRunnable titleFling = new TitleGalleryFlingRunnable(this);
	private final TitleGalleryDataObserver titleObserver = new TitleGalleryDataObserver(this);
	private ItemClickListener itemClickListener;

	public Home_Title_GalleryAdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnClickListener(ItemClickListener listener) {
		itemClickListener = listener;
	}

	/**
	 * An overload, not an override: it runs only when the argument's static type is
	 * ColumnTitleAdapter, and it then registers titleObserver alongside the base observer.
	 */
	public void setAdapter(ColumnTitleAdapter adapter) {
		super.setAdapter(adapter);
		adapter.registerDataSetObserver(titleObserver);
	}

	@Override
	public boolean performItemClick(View view, int position, long id) {
		// The listener is told first; super then also calls any OnItemClickListener.
		if (itemClickListener != null)
			itemClickListener.onItemClick(this, view, position, id);
		return super.performItemClick(view, position, id);
	}

	/** Shows selectedPosition, at once unless the default position is kept. */
	public void scrollToSelected() {
		moveTo(selectedPosition, useDefaultPosition);
	}

	/** Shows targetPosition, sliding there only when animateScroll is set. */
	public void scrollToTarget() {
		moveTo(targetPosition, animateScroll);
	}

	private void moveTo(final int position, final boolean slide) {
		// Posted so it runs after any pending layout, when the children exist; a position with no
		// child is dropped.
		post(new Runnable() {
			@Override
			public void run() {
				if (position >= getChildCount())
					return;
				View child = getChildAt(position);
				int distance = getWidth() / 2 - (child.getLeft() + child.getRight()) / 2;
				if (slide)
					titleFling.smoothScrollBy(distance);
				else
					trackMotionScroll(distance);
			}
		});
	}

	void handleDataChanged() {
		refreshState();
	}

	void checkFocus() {
		setFocusable(getAdapter() != null && getAdapter().getCount() > 0);
	}
}
