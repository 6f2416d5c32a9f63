/*
 * Rebuilds a ParcelableSizeInfo from a SafeParcel-encoded parcel by reading field headers up to
 * the object's end, dispatching each by id and checking that reading stopped exactly at that end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator of ParcelableSizeInfo: reads by field id what its writeToParcel writes (1 width, 2 height, 3 depth, 4 density, 5 timestamp), skipping
 * unknown fields. type is the selector its CREATOR passes.
 */
public final class IndexedParcelableCreator implements Parcelable.Creator {
    public final byte type;

    public IndexedParcelableCreator(byte type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the absolute position where this object's data ends and bounds the
        // loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these zero defaults.
        int width = 0;
        int height = 0;
        int depth = 0;
        int density = 0;
        // timestamp is the only 64-bit field, so field 5 is read with readLong.
        long timestamp = 0L;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    width = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    height = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    depth = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    density = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    // An unknown id is passed over by the size in its header, so extra fields do
                    // not break reading.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order differs from the field ids: timestamp, field 5, is passed before
        // density, field 4.
        return new ParcelableSizeInfo(width, height, depth, timestamp, density);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of ParcelableSizeInfo rather than of Object, so the array has the
        // element type that callers expect.
        return new ParcelableSizeInfo[size];
    }
}
