package cdv.nanan.mobilestation.Activity.live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextActivity extends TextView  
{  
    public CustomTextActivity(Context context, AttributeSet paramAttributeSet)  
    {  
        super(context, paramAttributeSet);  
    }  
  
    public CustomTextActivity(Context context, AttributeSet paramAttributeSet, int paramInt)  
    {  
        super(context, paramAttributeSet, paramInt);  
    }  
    
    @Override
    public boolean isFocused()  
    {  
        return true;  
    }  
}
