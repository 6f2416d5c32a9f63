/*
 * Parcelable record of seven fields, written to a Parcel as tagged values with ids 1 to 7 and read
 * back through CREATOR.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends BaseParcelable {

    public final long timestamp;

    public byte[] payload;
    public final String tag;
    public final Bundle extras;
    public final int flags;
    public final long expiry;
    public String token;

    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new RecordCreator((byte) 4);

    public ParcelableRecord(long timestamp, byte[] payload, String tag, Bundle extras, int flags, long expiry, String token) {
        super(0);
        this.timestamp = timestamp;
        this.payload = payload;
        this.tag = tag;
        this.extras = extras;
        this.flags = flags;
        this.expiry = expiry;
        this.token = token;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Every field write must sit between beginObjectHeader and finishObjectHeader, which
        // receives the value the first call returned.
        int objectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Fixed-size fields write their own header before the raw value, with size 8 for the longs
        // and 4 for the int. The array, strings and bundle go through helpers that take only the
        // id.
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(timestamp);
        ParcelWriter.writeByteArray(parcel, 2, payload);
        ParcelWriter.writeString(parcel, 3, tag);
        ParcelWriter.writeBundle(parcel, 4, extras);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(flags);
        ParcelWriter.writeHeader(parcel, 6, 8);
        parcel.writeLong(expiry);
        ParcelWriter.writeString(parcel, 7, token);
        ParcelWriter.finishObjectHeader(parcel, objectHeader);
    }
}
