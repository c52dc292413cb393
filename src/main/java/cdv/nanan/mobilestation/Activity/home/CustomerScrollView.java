/*
 * Gives a ScrollView an elastic effect at its lower end. While the view is scrolled to the bottom
 * and the finger moves upward, the first child is laid out higher by the move distance. On
 * release, the child is animated and laid back to the bounds saved before the shift. Every touch
 * passes through handleTouch and then always to ScrollView's own handling, so ordinary scrolling
 * keeps working. originalBounds also serves as the flag that a displacement is under way, and
 * restoreLayout empties it again.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

@SuppressWarnings("unused")
	public class CustomerScrollView extends ScrollView {
	
        /**
         * Set only in onFinishInflate, so a view built in code without inflation keeps this null
         * and gets plain scrolling.
         */
        private View scrollChild;
        /**
         * Child bounds saved before displacement; an empty rect means nothing needs restoring.
         */
        private Rect originalBounds = new Rect();
        /**
         * Y of the previous DOWN or MOVE event, from which each move's distance is taken.
         */
        private float lastTouchY;
  
        private Context context;  
    
        public CustomerScrollView(Context context, AttributeSet attrs, int defStyle) {  
            super(context, attrs, defStyle);
            this.context=context;
        }
    
        public CustomerScrollView(Context context, AttributeSet attrs) {  
            super(context, attrs);
            this.context=context;
        }
    
        public CustomerScrollView(Context context) {  
            super(context);
            this.context=context;
        }
        
	    @Override  
	    protected void onFinishInflate() {  
	        if (getChildCount() > 0) {  
	            scrollChild = getChildAt(0);  
	        }  
	    } 
	    
	    @Override  
	    public boolean onTouchEvent(MotionEvent ev) {  
	        if (scrollChild == null) {  
	            return super.onTouchEvent(ev);  
	        } else {  
	            handleTouch(ev);  
	            return super.onTouchEvent(ev);  
	        }  
	    } 
	    
	    /**
	     * Compares getAction() directly, so only the plain DOWN, UP and MOVE codes are handled and
	     * any other code matches no case.
	     */
	    private void handleTouch(MotionEvent ev) {
	      int action = ev.getAction();
	      float currentY = ev.getY();

	      switch(action) {
	        case MotionEvent.ACTION_DOWN:
	          lastTouchY = currentY;
	          break;

	        case MotionEvent.ACTION_UP:
	          if (isPulledDown()) restoreLayout();
	          break;

	        case MotionEvent.ACTION_MOVE:
	          float previousY = lastTouchY;
	          // Positive when the finger moved up: a last Y of 500 and a current Y of 470 give 30.
	          int distance = (int)(previousY - currentY);
	          lastTouchY = currentY;

	          // lastTouchY is already updated here, so moves made before reaching the bottom don't
	          // add up into one jump.
	          if (!isAtBottom()) break;

	          // Bounds are saved on the first move at the bottom even if the step below doesn't
	          // shift the child, so the following UP still runs restoreLayout.
	          if (originalBounds.isEmpty()) {
	            originalBounds.set(scrollChild.getLeft(), scrollChild.getTop(), scrollChild.getRight(), scrollChild.getBottom());
	          }

	          // Only steps of 1 to 99 pixels that leave the top below zero shift the child: with
	          // top 0 and distance 30 it is laid out at top -30 with the bottom shifted by 30.
	          if (distance>0&&distance<100&&scrollChild.getTop() - distance< 0) {
	            scrollChild.layout(scrollChild.getLeft(), 
	                               scrollChild.getTop() - distance,
	                               scrollChild.getRight(), 
	                               scrollChild.getBottom() - distance);
	          }
	          break;
	      }
	    }
	    // ScrollView hit the bottom
	    private boolean isAtBottom() {
	        // Requires exact equality: a 1500-pixel child in an 800-pixel view counts as at the
	        // bottom only at scrollY 700.
	        int offset = scrollChild.getMeasuredHeight() - getHeight();
	        int currentScroll = getScrollY();
	        return currentScroll == offset;
	    }
	 // Child layout has been moved and its original bounds are saved
	    private boolean isPulledDown() {
	        return !originalBounds.isEmpty();
	    }
	    private void restoreLayout() {
	      // The animation runs from the displaced top to the saved top while the layout is reset
	      // at once; emptying the bounds afterwards readies the next gesture.
	      TranslateAnimation postTouch = new TranslateAnimation(0, 0, scrollChild.getTop(), originalBounds.top);
	      postTouch.setDuration(200);
	      scrollChild.startAnimation(postTouch);

	      scrollChild.layout(originalBounds.left, originalBounds.top, originalBounds.right, originalBounds.bottom);
	      originalBounds.setEmpty();
	    }
    }
