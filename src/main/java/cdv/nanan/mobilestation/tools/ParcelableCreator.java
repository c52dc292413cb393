/*
 * Recreates MyParcelable objects for Android's Parcelable machinery. createFromParcel forwards to
 * fromParcel, which calls MyParcelable's Parcel constructor, and newArray forwards to createArray,
 * which returns an array of nulls.
 */
package cdv.nanan.mobilestation.tools;

import android.os.Parcel;
import android.os.Parcelable;

class ParcelableCreator implements Parcelable.Creator<MyParcelable> 
{  
    public MyParcelable fromParcel(Parcel in)
	{  
        return new MyParcelable(in);  
    }  

    public MyParcelable[] createArray(int size) 
	{  
        return new MyParcelable[size];  
    }  

    @Override
    public MyParcelable createFromParcel(Parcel in)
	{  
        return fromParcel(in);  
    }  

    @Override
    public MyParcelable[] newArray(int size) 
	{  
        return createArray(size);  
    }  
}
