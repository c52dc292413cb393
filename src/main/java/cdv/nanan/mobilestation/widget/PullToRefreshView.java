/*
 * Wraps an AbsListView placed as its first child and watches vertical drags over it by raw screen
 * Y. onInterceptTouchEvent records the down position and takes over the gesture once it has moved
 * more than PULL_DISTANCE pixels while the list is at its top or end. onTouchEvent then decides on
 * release: a downward pull at the top calls the header listener, and an upward pull at the end
 * shows the loading footer and calls the footer listener. footerRefreshing blocks further loads
 * until finishFooterRefresh.
 */
package cdv.nanan.mobilestation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds a list or grid: pulled down at its top it asks its header listener to refresh; pulled up at its end
 * it asks its footer listener for more, while the footer is enabled and there is more.
 */
public class PullToRefreshView extends LinearLayout {
	private static final int PULL_DISTANCE = 60;
	public boolean hasMore = true;
	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;
	private boolean footerEnabled;
	private boolean footerRefreshing;
	private final TextView footer;
	private float downY;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setText("正在加载...");
		footer.setVisibility(GONE);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The footer is added after inflation, so it follows the inflated content and leaves the
		// list at index 0, where content() looks for it.
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	public void setFooterEnabled(boolean enabled) {
		footerEnabled = enabled;
	}

	public void finishFooterRefresh() {
		footerRefreshing = false;
		footer.setVisibility(GONE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			downY = event.getRawY();
		else if (event.getAction() == MotionEvent.ACTION_MOVE)
			return Math.abs(event.getRawY() - downY) > PULL_DISTANCE && (atTop() || atEnd());
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_UP)
			return true;
		float pulled = event.getRawY() - downY;
		// Example: down at y 100 and up at y 200 give pulled 100, above 60, so the header fires if
		// the list is at its top; up at y 20 gives -80, which can trigger the footer.
		if (pulled > PULL_DISTANCE && atTop() && headerListener != null) {
			headerListener.onHeaderRefresh(this);
		} else if (-pulled > PULL_DISTANCE && atEnd() && footerEnabled && hasMore && !footerRefreshing
				&& footerListener != null) {
			footerRefreshing = true;
			footer.setVisibility(VISIBLE);
			footerListener.onFooterRefresh(this);
		}
		return true;
	}

	private AbsListView content() {
		return getChildCount() > 0 && getChildAt(0) instanceof AbsListView ? (AbsListView) getChildAt(0) : null;
	}

	private boolean atTop() {
		AbsListView list = content();
		// A missing or empty list counts as being both at the top and at the end, so any long
		// enough pull then qualifies.
		return list == null || list.getChildCount() == 0
				|| (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
	}

	private boolean atEnd() {
		AbsListView list = content();
		return list == null || list.getChildCount() == 0 || list.getLastVisiblePosition() == list.getCount() - 1;
	}
}
