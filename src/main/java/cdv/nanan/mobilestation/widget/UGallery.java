/*
 * Runs a daemon Timer only while the gallery is attached to a window. The timer starts on attach,
 * fires first after PERIOD milliseconds and then every PERIOD, and is cancelled on detach so its
 * task does not outlive the view.
 */
package cdv.nanan.mobilestation.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Gallery;

import java.util.Timer;

/**
 * The ad banner: a Gallery that moves on by one picture every few seconds while it is on screen.
 */
@SuppressWarnings("deprecation")
public class UGallery extends Gallery {
	private static final long PERIOD = 5000;
	Handler autoScrollHandler = new AutoScrollHandler(this);
	private Timer timer;

	public UGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		timer = new Timer(true);
		timer.schedule(new AutoScrollTask(this), PERIOD, PERIOD);
	}

	@Override
	protected void onDetachedFromWindow() {
		timer.cancel();
		super.onDetachedFromWindow();
	}
}
