/*
 * Rebuilds a SizeParcelable from a SafeParcel-encoded parcel. It validates the object header to
 * learn where the object ends, reads field headers until that position, dispatches each field by
 * its id and then checks that reading stopped exactly at the end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator of SizeParcelable: reads by field id what its writeToParcel writes (1 first, 2 second, 3 third, 4 fourth, 5 fifth, 6 sixth, 7 enabled, 8 text), skipping
 * unknown fields. type is the selector its CREATOR passes.
 */
public final class IndexedCreator implements Parcelable.Creator {
    public final byte type;

    public IndexedCreator(byte type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the absolute parcel position where this object's data ends, and
        // the loop below reads only up to it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Any field the parcel lacks keeps these defaults: 0 for the ints, false for enabled and
        // null for text.
        int first = 0;
        int second = 0;
        int third = 0;
        int fourth = 0;
        int fifth = 0;
        int sixth = 0;
        boolean enabled = false;
        String text = null;
        while (parcel.dataPosition() < end) {
            // Each field starts with a header that holds its id and its size, and the read helpers
            // use the header to consume exactly that field.
            int header = SafeParcelReader.readHeader(parcel);
            // A repeated id overwrites the earlier value, so the last occurrence wins.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    first = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    third = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    fourth = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    fifth = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    sixth = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // An unknown id is passed over by the size in its header, so extra fields do
                    // not break reading.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if the position is not exactly at end, for example when a field's size ran past
        // the object's bounds.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the values in field-id order, from first through text.
        return new SizeParcelable(first, second, third, fourth, fifth, sixth, enabled, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SizeParcelable[size];
    }
}
