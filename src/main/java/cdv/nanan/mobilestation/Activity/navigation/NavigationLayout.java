/*
 * Horizontal pager that lays its children side by side and shows one page at a time by scrolling
 * the view itself. Dragging moves the content, and on release it either flings one page or snaps
 * to the nearest page. snapToScreen animates through a Scroller that computeScroll steps frame by
 * frame. currentScreen holds the page shown or being animated to, and every snap that moves
 * reports it to the registered OnPageChangeListener.
 */
package cdv.nanan.mobilestation.Activity.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

public class NavigationLayout extends ViewGroup {
    private Scroller scroller;
    private int initialScreen = 0;
    private int currentScreen;
    private float lastX;
    private VelocityTracker velocityTracker;
    private OnPageChangeListener pageListener;

    private void initScroller(Context context) {
        this.currentScreen = this.initialScreen;
        this.scroller = new Scroller(context);
    }

    public NavigationLayout(Context context) {
        super(context);
        initScroller(context);
    }

    public NavigationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    public NavigationLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScroller(context);
    }

    // Blocks dragging past the first or the last page.
    private boolean canScrollBy(int deltaX) {
        // With 3 pages of width 400, scrollX runs from 0 to 800. At 0 a negative deltaX is refused
        // and at 800 a positive one is refused; any move in between is allowed, even one that
        // overshoots.
        return ((getScrollX() > 0) || (deltaX >= 0)) && ((getScrollX() < (getChildCount() - 1) * getWidth()) || (deltaX <= 0));
    }

    public void snapToNearest() {
        int width = getWidth();
        // Adding half a width rounds to the closest page. With width 400, scrollX 590 gives
        // (590+200)/400 = 1, and scrollX 610 gives 2.
        snapToScreen((getScrollX() + width / 2) / width);
    }

    public void snapToScreen(int screen) {
        // Clamps the target to 0..childCount-1. When the view already rests on that page nothing
        // happens, and the listener is not called.
        screen = Math.max(0, Math.min(screen, getChildCount() - 1));
        if (getScrollX() != getWidth() * screen) {
            int delta = getWidth() * screen - getScrollX();
            // The animation takes two milliseconds per pixel, so a 400-pixel move lasts 800 ms.
            this.scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
            // currentScreen changes at once, before the animation ends, so fling checks and
            // onMeasure already use the target page.
            this.currentScreen = screen;
            invalidate();
            if (this.pageListener != null)
                this.pageListener.onPageChanged(this.currentScreen);
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageListener = listener;
    }

    @Override
    public void computeScroll() {
        if (this.scroller.computeScrollOffset()) {
            // Each frame scrolls to the Scroller's current position and asks for another draw
            // until computeScrollOffset reports the animation finished.
            scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are placed left to right without gaps, and those with visibility GONE (8) take
        // no space. Layout is redone only when this view's size or position changed.
        if (changed) {
            int count = getChildCount();
            int childLeft = 0;
            for (int k = 0; k < count; k++) {
                View child = getChildAt(k);
                if (child.getVisibility() != 8) {
                    int childWidth = child.getMeasuredWidth();
                    child.layout(childLeft, 0, childLeft + childWidth, child.getMeasuredHeight());
                    childLeft += childWidth;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        View.MeasureSpec.getMode(widthMeasureSpec);
        int count = getChildCount();
        for (int m = 0; m < count; m++)
            getChildAt(m).measure(widthMeasureSpec, heightMeasureSpec);
        // Re-applies the page offset after measuring so that a size change keeps the current page
        // in view.
        scrollTo(this.currentScreen * width, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int velocityX = 0;
        int action = event.getAction();
        float x = event.getX();
        event.getY();
        switch (action) {
            // ACTION_DOWN stops any running snap so the finger takes over, and records the start
            // x.
            case 0:
                // The tracker is obtained on down and recycled on up; the down event is added only
                // when the tracker is newly obtained.
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                    this.velocityTracker.addMovement(event);
                }
                if (!this.scroller.isFinished())
                    this.scroller.abortAnimation();
                this.lastX = x;
                break;
            case 1:
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(event);
                    // Velocity is in pixels per second; a positive value means the finger moved
                    // right.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    velocityX = (int) this.velocityTracker.getXVelocity();
                }
                // A fast fling moves one page, otherwise snap to the closest page.
                if (velocityX > 1500 && this.currentScreen > 0) {
                    // A rightward fling faster than 1500 px/s shows the previous page. On page 0
                    // the code falls through to snapToNearest instead.
                    Log.e("ScrollLayout", "snap left");
                    snapToScreen(this.currentScreen - 1);
                } else if (velocityX < -1500 && this.currentScreen < getChildCount() - 1) {
                    Log.e("ScrollLayout", "snap right");
                    snapToScreen(this.currentScreen + 1);
                } else {
                    snapToNearest();
                }
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 2: {
                // ACTION_MOVE: deltaX is positive when the finger moves left, which scrolls toward
                // later pages. lastX is updated only when the move is accepted, so refused motion
                // adds up into the next delta.
                int deltaX = (int) (this.lastX - x);
                if (canScrollBy(deltaX)) {
                    if (this.velocityTracker != null)
                        this.velocityTracker.addMovement(event);
                    this.lastX = x;
                    scrollBy(deltaX, 0);
                }
                break;
            }
            default:
                break;
        }
        // Returning true keeps every event of the gesture coming to this view.
        return true;
    }
}
