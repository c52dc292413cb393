/*
 * Writes nothing to the parcel, and its Parcel constructor reads nothing, so unparcelling yields a
 * fresh instance; describeContents 0 means no file descriptors.
 */
package cdv.nanan.mobilestation.tools;

import android.os.Parcel;
import android.os.Parcelable;

/** A Parcelable rebuilt by ParcelableCreator; it carries no fields. */
class MyParcelable implements Parcelable {
    /**
     * Android looks up this static field by name when unparcelling.
     */
    public static final Parcelable.Creator<MyParcelable> CREATOR = new ParcelableCreator();

    MyParcelable(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
