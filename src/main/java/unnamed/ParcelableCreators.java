/*
 * Decodes parcels into objects picked by kind. Only kind 9 is handled; any other kind makes both
 * createFromParcel and newArray throw IllegalStateException, so a creator built with an unknown
 * kind fails on first use, not when it is constructed.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parcelable.Creator for the safe-parcel classes; kind names the class. Kind 9 reads a
 * StringPairParcelable: its two strings are fields 1 and 2 of the object header that
 * writeToParcel opens, and unknown fields are skipped.
 */
public final class ParcelableCreators implements Parcelable.Creator {
    public final byte kind;

    public ParcelableCreators(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 9: {
                // validateObjectHeader reads the object header and returns the data position where
                // its body ends, and the loop reads fields until it reaches it.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Fields may come in any order or be absent, so a string with no field stays null
                // in the result.
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            first = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            second = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            // Skipping by the size in the header keeps the position on the next
                            // field's header.
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Throws if the reads went past end, so a malformed field size fails here.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new StringPairParcelable(first, second);
            }
            default:
                throw new IllegalStateException("No parcelable creator of kind " + this.kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 9:
                return new StringPairParcelable[size];
            default:
                throw new IllegalStateException("No parcelable creator of kind " + this.kind);
        }
    }
}
