/*
 * Android's Parcelable machinery uses this creator to rebuild SchemeData. createFromParcel passes
 * the parcel to SchemeData's own constructor, and newArray allocates a typed array of null slots.
 */
package unnamed.drm;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SchemeData;

public final class ParcelableCreator implements Parcelable.Creator<SchemeData> {
    public final byte kind;

    public ParcelableCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public SchemeData createFromParcel(Parcel parcel) {
        return new SchemeData(parcel);
    }

    @Override
    public SchemeData[] newArray(int size) {
        return new SchemeData[size];
    }
}
