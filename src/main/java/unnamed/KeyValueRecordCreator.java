/*
 * Parcelable creator that rebuilds a KeyValueRecord from a SafeParcel. It reads the object header,
 * reads fields by id until the position the header gives as the end, then checks that reading
 * stopped exactly there.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator of KeyValueRecord: reads by field id what its writeToParcel writes (1 key, 2 value, 3 version), skipping
 * unknown fields. type is the selector its CREATOR passes.
 */
public final class KeyValueRecordCreator implements Parcelable.Creator {
    public final byte type;

    public KeyValueRecordCreator(byte type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position just past this object, and the loop below stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String key = null;
        String value = null;
        // A field that is absent from the parcel leaves key or value null and version 0.
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    key = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    value = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Ids the switch does not handle are skipped, so a parcel with extra fields
                    // still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails when the fields read ran past end instead of finishing exactly at it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new KeyValueRecord(key, value, version);
    }

    @Override
    public final Object[] newArray(int size) {
        return new KeyValueRecord[size];
    }
}
