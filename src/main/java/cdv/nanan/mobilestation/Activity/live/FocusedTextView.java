/*
 * A TextView that always reports itself focused, so any TextView behaviour gated on focus acts as
 * if the view held it.
 */
package cdv.nanan.mobilestation.Activity.live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FocusedTextView extends TextView  
{  
    public FocusedTextView(Context context, AttributeSet attrs)  
    {  
        super(context, attrs);  
    }  
  
    public FocusedTextView(Context context, AttributeSet attrs, int defStyle)  
    {  
        super(context, attrs, defStyle);  
    }  
    
    /**
     * Returns true whatever the real focus state is; the view's actual focus handling is left
     * unchanged.
     */
    @Override
    public boolean isFocused()  
    {  
        return true;  
    }  
}
