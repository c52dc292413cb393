/*
 * A vertical LinearLayout that puts a pull-to-refresh header above its content and drives it by
 * touch. The header is added first, 60 px tall with a -60 px top margin so it sits hidden, which
 * leaves the content from layout at index 1. onInterceptTouchEvent takes over a gesture once the
 * content is at its top or bottom, and onTouchEvent moves the header through moveHeader. On
 * ACTION_UP the layout either starts a refresh or slides the header back through scroller and
 * computeScroll. A caller must set scrollView before moves arrive and call finishRefresh when the
 * refresh set through setRefreshListener is done.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;

public class TryRefreshableView extends LinearLayout {

	private View headerView;

	private TextView statusText;

	private TextView updatedAtText;

	private ImageView arrowImage;

	private ProgressBar progressBar;

	private RotateAnimation flipUpAnimation;

	private RotateAnimation flipDownAnimation;

	/**
	 * Goes from IDLE to PULL_TO_REFRESH to RELEASE_TO_REFRESH as the header crosses margin 0, and
	 * to REFRESHING on a release past it. restoreHeader returns it to IDLE.
	 */
	public int refreshState; // 当前下拉状态

	private static final int STATE_IDLE = 1; // 下拉刷新状态：空闲(初始状态)

	private static final int STATE_PULL_TO_REFRESH = 2; // 下拉刷新状态：下拉到刷新

	private static final int STATE_RELEASE_TO_REFRESH = 3; // 下拉刷新状态：松开后刷新

	private static final int STATE_REFRESHING = 4; // 下拉刷新状态：正在刷新

	/**
	 * Set by shouldInterceptTouch and moveHeader. Only 0 lets the header move or a release start a
	 * refresh.
	 */
	public int pullDirection = -1; // -1没有下拉 0向下 1向上

	public int scrollState; // 滚动状态

	private static final int STATE_SCROLL_IDLE = 1; // 滚动状态：空闲(非滚动状态)

	private static final int STATE_SCROLL_REFRESHING = 4; // 滚动状态：正在刷新

	private Refreshable refreshListener;

	public Scroller scroller; // 用于实现下拉头部回弹的动画

	/**
	 * In pixels. It is also the header height and the floor that computeScroll holds the margin
	 * at.
	 */
	private int headerHiddenMargin = -60; // 下拉头部的顶部Margin值(隐藏于顶部的距离)

	private int lastY; // 触摸事件最后监听到的Y坐标

	private int lastX;

	private boolean isTouching;

	private Context context;
	public ScrollView scrollView;
	/** Pulling refreshes only while this page is the one shown. */
	public boolean active = true;
	/**
	 * Read by moveHeader: a downward pull at the scroll top counts only while this is 0 or less.
	 */
	public int scrollOffset;
	public TryRefreshableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	/**
	 * 为各个成员对象赋值，初始化一些变量的值
	 */
	private void initViews() {
		// 下拉到可以进入刷新状态动画
		flipUpAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(250);
		// setFillAfter keeps the arrow at its end angle after the 250 ms turn, so it stays flipped
		// until the opposite animation runs.
		flipUpAnimation.setFillAfter(true);

		// 松开刷新状态动画
		flipDownAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(250);
		flipDownAnimation.setFillAfter(true);

		// 初始化Scroller
		scroller = new Scroller(context);

		// 获取下拉头部的组件
		headerView = LayoutInflater.from(context).inflate(
				R.layout.pull_to_refresh_header, null);

		arrowImage = (ImageView) headerView
				.findViewById(R.id.pull_to_refresh_image);
		progressBar = (ProgressBar) headerView
				.findViewById(R.id.pull_to_refresh_progress);
		statusText = (TextView) headerView
				.findViewById(R.id.pull_to_refresh_text);
		updatedAtText = (TextView) headerView
				.findViewById(R.id.pull_to_refresh_updated_at);

		// 给个高度，免得初始情况下未测量时值为负数
		headerView.setMinimumHeight(1000);
		// 加入一个顶部的Margin布局，使整个Header从屏幕的顶部外就开始显示
		LinearLayout.LayoutParams lp = new LayoutParams(
				LayoutParams.FILL_PARENT, -headerHiddenMargin);
		// A negative top margin equal to the height pushes the whole header above this layout's
		// top edge.
		lp.topMargin = headerHiddenMargin;
		lp.gravity = Gravity.CENTER;
		addView(headerView, lp);
		isTouching = false;
		refreshState = STATE_IDLE;
		scrollState = STATE_SCROLL_IDLE;
	}

	/**
	 * 触摸事件结束，进行Header的最终状态判断，最终显示出来或者隐藏
	 */
	private void handleRelease() {
		// A release during a refresh is ignored as well, so a refresh cannot be started twice.
		if (pullDirection != 0 || refreshState == STATE_REFRESHING) {
			// 在不是下拉情况下，直接就取消了(即，向上滑动时)
			return;
		}

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView
				.getLayoutParams();

		Log.i("TAG", "fling()" + lp.topMargin);
		// A margin above 0 means the header was pulled fully into view, the same threshold
		// moveHeader uses for RELEASE_TO_REFRESH.
		if (lp.topMargin > 0) {
			startRefresh();
		} else {
			restoreHeader();
		}
	}

	/**
	 * 判断是否需要对触摸事件进行拦截，主要是判断一下是否是滚动到头部状态、并且向下拉动
	 * 
	 * @param deltaY
	 * @return
	 */
	private boolean shouldInterceptTouch(int deltaY) {
		Log.i("other", "mRefreshState:" + refreshState);
		if (!active) {
			return false;
		}
		// While refreshing, every move is intercepted, so the content does not scroll under the
		// open header.
		if (refreshState == STATE_REFRESHING
				|| scrollState == STATE_SCROLL_REFRESHING) {
			return true;
		}

		int count = getChildCount();
		// Index 1 is the content child, since index 0 is the header added in initViews.
		if (count > 1) {
			View view = getChildAt(1);

			if (view instanceof ListView) {
				ListView ls = (ListView) view;
				// The list counts as at its top when it has no rows, or when its first row is within
				// 3 px of the top padding and the first visible position is 0.
				return (ls.getChildCount() == 0 || Math.abs(ls.getChildAt(0).getTop()
						- ls.getListPaddingTop()) < 3)
						&& ls.getFirstVisiblePosition() == 0;
			} else if (view instanceof ScrollView ) {
			if (((ScrollView) view).getScrollY() == 0 && deltaY > 0) { // 判断当前控件是否滚动到了顶部；deltaY重要是判断是否是向下拉动
					pullDirection = 0;
					return true;
				} else if (((ScrollView) view).getChildAt(0)
						.getMeasuredHeight() <= ((ScrollView) view).getScrollY()
						+ getHeight() && deltaY < 0) {
				// The bottom is reached when the content height is not above scrollY plus this
				// view's height and the finger moves up.
				pullDirection = 1;
				return true;
			} else {
				return false;
				}
			}
		}
		return false;
	}

	/**
	 * 恢复Header的位置
	 */
	private void restoreHeader() {
		refreshState = STATE_IDLE;
		int startY = ((LinearLayout.LayoutParams) headerView.getLayoutParams()).topMargin;
		// startScroll takes a distance, not a target: the header slides from where it stands (a
		// refresh may still be opening it) to the hidden margin, e.g. from 11 by -71.
		int dy = headerHiddenMargin - startY;
		scroller.startScroll(0, startY, 0, dy);
		invalidate();
	}

	/**
	 * 开始刷新
	 */
	private void startRefresh() {
		refreshState = STATE_REFRESHING;
		int startY = ((LinearLayout.LayoutParams) headerView.getLayoutParams()).topMargin;
		// Scrolls the margin to exactly 0, for example from 15 by -15, so the header rests fully
		// shown during the refresh.
		int dy = 0 - startY;
		arrowImage.setVisibility(View.GONE);
		arrowImage.setImageDrawable(null);
		progressBar.setVisibility(View.VISIBLE);
		updatedAtText.setVisibility(View.GONE);
		statusText.setText(R.string.pull_to_refresh_refreshing_label);
		scroller.startScroll(0, startY, 0, dy);
		invalidate();
		// refresh() runs right away on the touch-handling thread. The header stays open until
		// finishRefresh is called.
		if (refreshListener != null) {
			refreshListener.refresh();
		}
	}

	@Override
	public void computeScroll() {
		// computeScrollOffset stays true while the scroller animation runs. Each frame copies its
		// current Y into the header margin and invalidates to request the next frame.
		if (scroller.computeScrollOffset()) {
			int currY = scroller.getCurrY();
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView
					.getLayoutParams();
			// 防止下拉控件顶部到顶
			lp.topMargin = Math
					.max(currY, headerHiddenMargin);
			headerView.setLayoutParams(lp);
			headerView.invalidate();
			invalidate();
		}
	}

	/**
	 * 根据拖动距离移动Header，并更新箭头动画和提示文字
	 * 
	 * @param deltaY
	 */
	public void moveHeader(int deltaY) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView
				.getLayoutParams();

		// ScrollView 滑条置顶判断
		if (scrollView.getScrollY() == 0 && deltaY > 0 && scrollOffset <= 0) {
			pullDirection = 0;
		}
		if (scrollView.getChildAt(0).getMeasuredHeight() <= scrollView
				.getScrollY() + getHeight() && deltaY < 0 && lp.topMargin <= headerHiddenMargin) {
			pullDirection = 1;
		}

		if (pullDirection == 0 && refreshState != STATE_REFRESHING) {
			// The header follows at 0.3 of the finger: 100 px of drag moves it 30 px, so from -60
			// about 200 px brings the margin past 0.
			lp.topMargin = (int) (lp.topMargin + deltaY * 0.3f);
			headerView.setLayoutParams(lp);
			headerView.invalidate();
			invalidate();
			statusText.setVisibility(View.VISIBLE);
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			if (lp.topMargin > 0 && refreshState != STATE_RELEASE_TO_REFRESH) {
				statusText
						.setText(R.string.refresh_release_text);
				arrowImage.clearAnimation();
				arrowImage.startAnimation(flipUpAnimation);
				refreshState = STATE_RELEASE_TO_REFRESH;
			} else if (lp.topMargin <= 0 && refreshState != STATE_PULL_TO_REFRESH) {
				statusText
						.setText(R.string.refresh_down_text);
				// The arrow turns back only when the header returns from RELEASE_TO_REFRESH. The
				// first pull from IDLE leaves it as it is.
				if (refreshState != STATE_IDLE) {
					arrowImage.clearAnimation();
					arrowImage.startAnimation(flipDownAnimation);
				}
				refreshState = STATE_PULL_TO_REFRESH;
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		int y = (int) ev.getRawY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// lastY is taken only on the first DOWN of a gesture. UP clears isTouching for the
			// next gesture.
			if (!isTouching) {
				Log.i("moveY", "lastY:" + y);
				lastY = y;
				isTouching = true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Returning true hands the rest of the gesture to onTouchEvent.
			if (shouldInterceptTouch(y - lastY)) {
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
			isTouching = false;
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int y = (int) event.getRawY();
		int x = (int) event.getRawX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!isTouching) {
				Log.i("moveY", "lastY:" + y);
				lastY = y;
				lastX = x;
				isTouching = true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			Log.i("TAG", "ACTION_MOVE");
			Log.i("moveY", "lastY:" + lastY);
			Log.i("moveY", "y:" + y);
			int deltaY = y - lastY; // 滑动距离
			int deltaX = x - lastX;
			// A move that is more vertical than sideways, down or back up, moves the header. When
			// this fails, lastY is kept and vertical travel carries over to the next move.
			if (Math.abs(deltaX) <= Math.abs(deltaY)) {
				moveHeader(deltaY);
				lastY = y;
			}
			break;
		case MotionEvent.ACTION_UP:
			handleRelease();
			isTouching = false;
			break;
		default:
			break;
		}
		// Consuming every event keeps the following MOVE and UP events coming to this view.
		return true;
	}
	
	/** The refresh is done: the header slides back up. */
	public void finishRefresh() {
		// Outside REFRESHING this does nothing, so an extra call does not reset a header the user
		// is dragging.
		if (refreshState == STATE_REFRESHING) {
			restoreHeader();
		}
	}

	public void setRefreshListener(Refreshable refreshListener) {
		this.refreshListener = refreshListener;
	}
	
}
