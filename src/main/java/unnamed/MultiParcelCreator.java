/*
 * Rebuilds a ParcelableRecord2 from a safe-parcel object. The header read first gives the object's
 * end position, and fields are then read in whatever order they appear until that end. The
 * collected values go to the record's constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator of ParcelableRecord2: reads by field id what its writeToParcel writes (1 code, 2 name, 3 label, 4 path), skipping
 * unknown fields. type is the selector its CREATOR passes.
 */
public final class MultiParcelCreator implements Parcelable.Creator {
    public final byte type;

    public MultiParcelCreator(byte type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end offset of this object, so the loop stops there and leaves
        // any later parcel data for the caller.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel keeps its default here: 0 for code, null for each
        // string.
        int code = 0;
        String name = null;
        String label = null;
        String path = null;
        // If a field id appears twice, the later value overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    path = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if the reads did not finish exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes name before code, not in field-id order.
        return new ParcelableRecord2(name, code, label, path);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableRecord2[size];
    }
}
