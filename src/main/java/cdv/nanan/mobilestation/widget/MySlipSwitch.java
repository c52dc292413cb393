/*
 * Draws a two-state switch from three bitmaps given to setImageResource: the on or off background
 * fills the view, and the slider is drawn over it, flush left when off and flush right when on. A
 * finished touch goes through performClick, which flips the state, redraws and only then tells the
 * SwitchListener the new state. setSwitchState changes the state without calling the listener.
 * Until the bitmaps are set, the view measures like a plain View and draws nothing.
 */
package cdv.nanan.mobilestation.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An on/off switch: a tap flips it, and the slider sits on the right when on, on the left when off.
 */
public class MySlipSwitch extends View {
	private Bitmap onBackground;
	private Bitmap offBackground;
	private Bitmap slider;
	private boolean on;
	private SwitchListener listener;
	private final Paint paint = new Paint();

	public MySlipSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The view takes the on background's size, so requestLayout is needed for onMeasure to pick up
	 * the new bitmaps.
	 */
	public void setImageResource(int onBackgroundId, int offBackgroundId, int sliderId) {
		onBackground = BitmapFactory.decodeResource(getResources(), onBackgroundId);
		offBackground = BitmapFactory.decodeResource(getResources(), offBackgroundId);
		slider = BitmapFactory.decodeResource(getResources(), sliderId);
		requestLayout();
	}

	public void setSwitchState(boolean on) {
		this.on = on;
		invalidate();
	}

	public void setOnSwitchListener(SwitchListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (onBackground == null)
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		else
			setMeasuredDimension(onBackground.getWidth(), onBackground.getHeight());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (onBackground == null)
			return;
		canvas.drawBitmap(on ? onBackground : offBackground, 0, 0, paint);
		// When on, the slider's left edge is the view width less the slider width: a 100 px view
		// and a 40 px slider put it at x 60.
		canvas.drawBitmap(slider, on ? getWidth() - slider.getWidth() : 0, 0, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_UP flips the switch; returning true for every action claims the DOWN, so the
		// matching UP reaches this view.
		if (event.getAction() == MotionEvent.ACTION_UP)
			performClick();
		return true;
	}

	@Override
	public boolean performClick() {
		super.performClick();
		setSwitchState(!on);
		if (listener != null)
			listener.onSwitch(on);
		return true;
	}
}
