/*
 * Adds a pull-down header and a footer to a ListView. The header sits in a wrapper at height 0 and
 * grows as the finger drags down over the first row, scaled by DRAG_RATE. Releasing it past
 * headerViewHeight holds it at that height, sets refreshing and calls onRefresh until stopRefresh
 * collapses it. The footer exists only while setPullLoadEnable(true) is in force, and
 * startLoadMore runs one load at a time until stopLoadMore.
 */
package cdv.nanan.mobilestation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that refreshes when pulled down at its top and loads more when its footer is tapped.
 */
public class XListView extends ListView {
	private static final float DRAG_RATE = 1.8f;
	View headerViewContent;
	int headerViewHeight;
	private final LinearLayout header;
	private final TextView headerText;
	private final TextView timeText;
	private final TextView footer;
	private OnListLoadListener listener;
	private boolean pullLoadEnabled;
	private boolean refreshing;
	private boolean loadingMore;
	private float lastY = -1;
	private int pulled;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new LinearLayout(context);
		header.setOrientation(LinearLayout.VERTICAL);
		header.setGravity(Gravity.CENTER);
		headerText = new TextView(context);
		headerText.setText("下拉刷新");
		timeText = new TextView(context);
		header.addView(headerText);
		header.addView(timeText);
		headerViewContent = header;
		LinearLayout headerBox = new LinearLayout(context);
		// The header starts at height 0 inside its wrapper, so only setHeaderHeight makes it
		// visible.
		headerBox.addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addHeaderView(headerBox, null, false);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setPadding(0, 20, 0, 20);
		footer.setOnClickListener(new FooterClickListener(this));
		header.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
		// This is both the release threshold and the refreshing height: 60 dp in pixels, for
		// example 120 px at density 2.
		headerViewHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
	}

	public void setXListViewListener(OnListLoadListener listener) {
		this.listener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		// Checking the footer count stops repeated calls from adding or removing the footer twice.
		if (enable && getFooterViewsCount() == 0) {
			footer.setText("查看更多");
			addFooterView(footer, null, false);
		} else if (!enable && getFooterViewsCount() > 0) {
			removeFooterView(footer);
		}
	}

	public void setRefreshTime(String time) {
		timeText.setText(time);
	}

	public void stopRefresh() {
		refreshing = false;
		headerText.setText("下拉刷新");
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		loadingMore = false;
		footer.setText("查看更多");
	}

	void startLoadMore() {
		if (loadingMore || !pullLoadEnabled)
			return;
		loadingMore = true;
		footer.setText("正在加载...");
		if (listener != null)
			listener.onLoadMore();
	}

	private void setHeaderHeight(int height) {
		// A negative height from dragging back up is clamped to 0, and pulled always mirrors the
		// header's height.
		pulled = Math.max(0, height);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) header.getLayoutParams();
		params.height = pulled;
		header.setLayoutParams(params);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// -1 means no gesture is in progress, and it is set again on every up or cancel, so a MOVE
		// that arrives without a DOWN takes its own position as the start.
		if (lastY == -1)
			lastY = event.getRawY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastY = event.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				float deltaY = event.getRawY() - lastY;
				lastY = event.getRawY();
				if (!refreshing && getFirstVisiblePosition() == 0 && (pulled > 0 || deltaY > 0)) {
					// Dividing by DRAG_RATE makes the header trail the finger: a 90 px drag grows
					// it by 50 px.
					setHeaderHeight(pulled + (int) (deltaY / DRAG_RATE));
					headerText.setText(pulled > headerViewHeight ? "松开刷新" : "下拉刷新");
					return true;
				}
				break;
			default:
				lastY = -1;
				// Releasing below the threshold when not refreshing springs the header back to 0;
				// during a refresh it stays at headerViewHeight.
				if (pulled > headerViewHeight && !refreshing) {
					refreshing = true;
					headerText.setText("正在刷新...");
					setHeaderHeight(headerViewHeight);
					if (listener != null)
						listener.onRefresh();
				} else if (!refreshing) {
					setHeaderHeight(0);
				}
				break;
		}
		return super.onTouchEvent(event);
	}
}
