/*
 * Rebuilds parcelable objects from a Parcel. The type code fixed at construction chooses both the
 * reader createFromParcel runs and the array newArray makes. Every reader follows the same steps:
 * validateObjectHeader gives the object's end, each field header is read and dispatched on its id,
 * and ensureAtEnd confirms the loop stopped exactly there.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator shared by several safe-parcelable types; type picks the type, and each case reads by
 * field id what that type's writeToParcel writes, skipping unknown fields: 7 ParcelableRecord3
 * (strings 2 to 8), 18 ParcelableRange (2 timestamp, 3 offset, 4 length, 5 priority, 6 value),
 * 23 ParcelableIntFlag (1 value, 2 enabled).
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    /**
     * Fixed per instance; any value other than 7, 18 or 23 makes both methods throw
     * IllegalStateException.
     */
    public final byte type;

    public ParcelCreatorFactory(byte type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The end position of this object in the parcel; each loop below reads fields until the
        // data position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        switch (this.type) {
            case 7: {
                // Fields are set on the record as they arrive; any field absent from the parcel
                // keeps whatever the new record already holds.
                ParcelableRecord3 record = new ParcelableRecord3();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            // If a field id appears twice, the later value overwrites the earlier
                            // one.
                            record.primaryValue = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            record.secondaryValue = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            record.thirdValue = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            record.fourthValue = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            record.fifthValue = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            record.sixthValue = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            record.seventhValue = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            // Skipping the field by its header keeps the loop aligned on the next
                            // header instead of misreading the bytes.
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // Fails if reading did not stop exactly at end, for example when a field overran
                // the object.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return record;
            }
            case 18: {
                // Values are collected in locals that default to zero, because ParcelableRange is
                // built through its constructor after the loop.
                int timestamp = 0;
                int offset = 0;
                int length = 0;
                long priority = 0L;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            timestamp = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            offset = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            length = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            // The one long field, read as a long to match the long parameter of
                            // the constructor.
                            priority = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            value = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableRange(timestamp, offset, length, priority, value);
            }
            case 23: {
                int value = 0;
                // With neither field present, the result is value 0 and enabled false.
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            value = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            enabled = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableIntFlag(value, enabled);
            }
            default:
                // A type code with no reader gives an error naming that code, for example "No
                // parcel reader for type 5".
                throw new IllegalStateException("No parcel reader for type " + this.type);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Uses the same type codes as createFromParcel, so the arrays match the objects it
        // returns.
        switch (this.type) {
            case 7:
                return new ParcelableRecord3[size];
            case 18:
                return new ParcelableRange[size];
            case 23:
                return new ParcelableIntFlag[size];
            default:
                throw new IllegalStateException("No parcel reader for type " + this.type);
        }
    }
}
