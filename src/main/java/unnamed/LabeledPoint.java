/*
 * Immutable parcelable pair of float coordinates with a string label; CREATOR comes from a
 * ParcelCreator built with tag 7.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabeledPoint implements Parcelable {
    public static final Parcelable.Creator<LabeledPoint> CREATOR = new ParcelCreator((byte) 7);
    public final String label;
    public final float x;
    public final float y;

    /**
     * Reads label, x, then y, the same order writeToParcel writes them; changing either order
     * alone corrupts the values read back.
     */
    public LabeledPoint(Parcel parcel) {
        this.label = parcel.readString();
        this.x = parcel.readFloat();
        this.y = parcel.readFloat();
    }

    @Override 
    public final int describeContents() {
        return 0;
    }

    @Override 
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.label);
        parcel.writeFloat(this.x);
        parcel.writeFloat(this.y);
    }

    public LabeledPoint(String label, float x, float y) {
        super();
        this.label = label;
        this.x = x;
        this.y = y;
    }
}
