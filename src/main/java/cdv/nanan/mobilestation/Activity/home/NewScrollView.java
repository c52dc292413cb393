/*
 * A ScrollView that sets its fading edge length to zero when built from XML, so no fade shows at
 * its edges.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NewScrollView extends ScrollView {
	   public NewScrollView(Context context, AttributeSet attrs){
		    super(context, attrs);
		    setFadingEdgeLength(0);
		  }
}
