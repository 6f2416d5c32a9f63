/*
 * Turns a parcel written in SafeParcel form back into a ParcelableRecord. The object header bounds
 * the data, and a loop dispatches each field header by id into locals. Those locals then feed the
 * constructor.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator of ParcelableRecord: reads by field id what its writeToParcel writes (1 timestamp, 2 payload, 3 tag, 4 extras, 5 flags, 6 expiry, 7 token), skipping
 * unknown fields. type is the selector its CREATOR passes.
 */
public final class RecordCreator implements Parcelable.Creator {
    public final byte type;

    public RecordCreator(byte type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends, and the loop reads only up to it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults stand in for fields absent from the parcel: zero for numbers and null for
        // objects.
        long timestamp = 0L;
        byte[] payload = null;
        String tag = null;
        Bundle extras = null;
        int flags = 0;
        long expiry = 0L;
        String token = null;
        // Fields may come in any order, and a repeated id overwrites the value read earlier.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    payload = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 3:
                    tag = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 5:
                    flags = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    expiry = SafeParcelReader.readLong(parcel, header);
                    break;
                case 7:
                    token = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Skipping moves past the field's payload, so the next header is read at the
                    // right position.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if the reads did not end exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableRecord(timestamp, payload, tag, extras, flags, expiry, token);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array's slots are all null, to be filled by the caller.
        return new ParcelableRecord[size];
    }
}
