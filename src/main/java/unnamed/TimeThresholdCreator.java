package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator chosen by kind; kind 27 (the one used in the tree) reads a TimeThreshold from the
 * single long its writeToParcel writes.
 */
public final class TimeThresholdCreator implements Parcelable.Creator {
    public final int kind;

    public TimeThresholdCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new TimeThreshold(parcel.readLong());
    }

    @Override
    public final Object[] newArray(int size) {
        return new TimeThreshold[size];
    }
}
