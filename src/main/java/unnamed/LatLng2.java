/*
 * An immutable latitude and longitude pair that writes itself to a Parcel as a header-framed
 * object with two numbered double fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLng2 extends BaseParcelable {
    public final double latitude;
    public final double longitude;

    public LatLng2(double latitude, double longitude) {
        super(0);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader returns a start position that finishObjectHeader needs to close the
        // object. Each field header gives the field id, 1 or 2, and 8, the byte width of the
        // double written after it.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeDouble(latitude);
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeDouble(longitude);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public static final Parcelable.Creator<LatLng2> CREATOR = new SafeParcelCreator((byte) 24);
}
