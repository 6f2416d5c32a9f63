/*
 * Serves as the Parcelable.Creator for several types, with kind choosing the type on each call.
 * createFromParcel and newArray must agree on kind, and both throw IllegalStateException for any
 * kind they do not know. Kinds 8 and 18 parse the SafeParcel format field by field, while 7 and 26
 * rely on a constructor or a single long.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator of {@code Parcelable} objects shared by several types; kind picks the type, and each
 * case reads back what that type's writeToParcel writes: 7 LabeledPoint, 8 IdLabelParcel,
 * 18 ParcelableIntStringArray, 26 UpperBoundTimestamp.
 */
public class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 7:
                return new LabeledPoint(parcel);
            case 8: {
                // validateObjectHeader reads the object's header and returns the position where
                // its data ends; the loop reads field headers until that position.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Fields absent from the parcel keep these defaults, so an object with no fields
                // becomes key 0 with a null label.
                int key = 0;
                String label = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            key = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            label = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            // Unknown field ids are skipped by their stored length, so data
                            // carrying extra fields still reads.
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // ensureAtEnd fails if reading did not stop exactly at end, which catches a field
                // that ran past the object's bounds.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IdLabelParcel(key, label);
            }
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ParcelableIntStringArray result = new ParcelableIntStringArray();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            // Fields not present in the parcel keep whatever
                            // ParcelableIntStringArray's no-argument constructor set.
                            result.count = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            result.names = SafeParcelReader.createStringArray(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return result;
            }
            case 26:
                // Reads a single raw long with no SafeParcel header, so this kind must be written
                // with a plain writeLong.
                return new UpperBoundTimestamp(parcel.readLong());
            default:
                throw new IllegalStateException("No parcel reader for kind " + this.kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 7:
                return new LabeledPoint[size];
            case 8:
                return new IdLabelParcel[size];
            case 18:
                return new ParcelableIntStringArray[size];
            case 26:
                return new UpperBoundTimestamp[size];
            default:
                throw new IllegalStateException("No parcel reader for kind " + this.kind);
        }
    }
}
