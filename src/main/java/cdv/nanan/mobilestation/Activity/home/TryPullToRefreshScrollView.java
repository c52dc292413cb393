/*
 * A ScrollView whose first child can be dragged past a scroll edge and springs back on release.
 * onTouchEvent passes each event to handleTouchEvent and then to the normal ScrollView handling. A
 * non-empty originalBounds means the child's resting layout was saved and must be restored on
 * ACTION_UP.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class TryPullToRefreshScrollView extends ScrollView {

	private float lastTouchY;
	private View contentView;
	private Rect originalBounds = new Rect();
	private Context context;
	public TryPullToRefreshScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		
	}

	public TryPullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	private void handleTouchEvent(MotionEvent e){
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = e.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float y = e.getY();
			// dy is positive when the finger moves up; super.onTouchEvent scrolls the content.
			int dy = (int) (lastTouchY - y);
			lastTouchY = y;

			if (isAtScrollEdge()) {

				if (originalBounds.isEmpty()) {
					originalBounds.set(contentView.getLeft(),
							contentView.getTop(), contentView.getRight(),
							contentView.getBottom());
				}

				// The child moves only while its new top stays below 0. At top 0, a finger moving
				// up 10 px gives dy 10 and top -10; dragging down gives a negative dy and moves
				// nothing.
				if(contentView.getTop()-dy < 0){
					contentView.layout(contentView.getLeft(),
							contentView.getTop()-dy, contentView.getRight(),
							contentView.getBottom() - dy);
				}
				
			}
			break;
		case MotionEvent.ACTION_UP:
			if (hasPullOffset()) {
				restoreContent();
			}
			break;
		default:
			break;
		}
	}
	
	private boolean isAtScrollEdge() {
		// With content 1500 px tall in an 800 px view, the bottom edge is scrollY 700. Content
		// shorter than the view makes this negative, so only the top check can match.
		int maxScroll = contentView.getMeasuredHeight() - getHeight();
		int scrollY = getScrollY();
		return scrollY == 0 || scrollY == maxScroll;
	}

	private boolean hasPullOffset() {
		return !originalBounds.isEmpty();
	}

	private void restoreContent() {
		// The animation slides the drawing from the dragged offset back to the saved top while the
		// layout is reset at once. Emptying the bounds ends the offset state.
		TranslateAnimation animation = new TranslateAnimation(0, 0,
				contentView.getTop(), originalBounds.top);
		animation.setDuration(200);
		contentView.startAnimation(animation);
		contentView.layout(originalBounds.left, originalBounds.top,
				originalBounds.right, originalBounds.bottom);
		originalBounds.setEmpty();
	}
	
	@Override
	protected void onFinishInflate() {
		if (getChildCount() > 0) {
			contentView = getChildAt(0);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		
		if(contentView == null)
			return super.onTouchEvent(e);
		
		//自己处理事件
		handleTouchEvent(e);
		
		return super.onTouchEvent(e);
	}
}
