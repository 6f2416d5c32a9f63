package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A location as the location screen hands it over and takes it in (its "location" extra): the
 * point, and the place's name, address and venue type when one was picked.
 */
public final class LocationPayload implements Parcelable {
    public final double latitude;
    public final double longitude;
    public final String name;
    public final String address;
    public final String venueType;

    public LocationPayload(double latitude, double longitude, String name, String address, String venueType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.address = address;
        this.venueType = venueType;
    }

    /** Kotlin's default-arguments form: bit 16 of mask leaves venueType out. */
    public LocationPayload(double latitude, double longitude, String name, String address, String venueType, int mask, Object marker) {
        this(latitude, longitude, name, address, (mask & 16) != 0 ? null : venueType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeString(name);
        parcel.writeString(address);
        parcel.writeString(venueType);
    }

    public static final Parcelable.Creator<LocationPayload> CREATOR = new Parcelable.Creator<LocationPayload>() {
        @Override
        public LocationPayload createFromParcel(Parcel in) {
            return new LocationPayload(in.readDouble(), in.readDouble(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public LocationPayload[] newArray(int size) {
            return new LocationPayload[size];
        }
    };
}
