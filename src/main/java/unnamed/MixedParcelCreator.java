/*
 * Builds one of two Parcelable types from a Parcel, chosen by the byte given at construction: 0
 * builds ParceledStrings, any other value builds ParceledEntry. For type 0, createFromParcel reads
 * a header that bounds the object, then reads field headers in a loop until that bound. Ids 2 to
 * 15 go into matching string slots and other ids are skipped, and the record is built only after
 * the loop. newArray uses the same byte so arrays match the element type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MixedParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction; both newArray and createFromParcel switch on it, so one instance
     * always yields a single type.
     */
    public final byte type;

    public MixedParcelCreator(byte b) {
        this.type = b;
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new ParceledStrings[i];
            default:
                return new ParceledEntry[i];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                // end is a parcel position; fields are read only while dataPosition lies before
                // it.
                int end = ParcelReader.readHeader(parcel);
                // Ids that never appear in the parcel leave their slot null in the resulting
                // record.
                String stringField2 = null;
                String stringField3 = null;
                String stringField4 = null;
                String stringField5 = null;
                String stringField6 = null;
                String stringField7 = null;
                String stringField8 = null;
                String stringField9 = null;
                String stringField10 = null;
                String stringField11 = null;
                String stringField12 = null;
                String stringField13 = null;
                String stringField14 = null;
                String stringField15 = null;
                while (parcel.dataPosition() < end) {
                    // ParcelReader receives the whole header to read or skip the value that
                    // follows. For example, header 0x00080003 casts to char 3 and fills
                    // stringField3.
                    int header = parcel.readInt();
                    // The low 16 bits of the header hold the field id.
                    switch ((char) header) {
                        // If an id appears more than once, each read overwrites the slot, so the
                        // last value wins.
                        case 2:
                            stringField2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            stringField3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            stringField4 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            stringField5 = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            stringField6 = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            stringField7 = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            stringField8 = ParcelReader.readString(parcel, header);
                            break;
                        case 9:
                            stringField9 = ParcelReader.readString(parcel, header);
                            break;
                        case 10:
                            stringField10 = ParcelReader.readString(parcel, header);
                            break;
                        case 11:
                            stringField11 = ParcelReader.readString(parcel, header);
                            break;
                        case 12:
                            stringField12 = ParcelReader.readString(parcel, header);
                            break;
                        case 13:
                            stringField13 = ParcelReader.readString(parcel, header);
                            break;
                        case 14:
                            stringField14 = ParcelReader.readString(parcel, header);
                            break;
                        case 15:
                            stringField15 = ParcelReader.readString(parcel, header);
                            break;
                        // Ids outside 2 to 15, including 0 and 1, are skipped rather than
                        // rejected, so a parcel carrying extra fields still reads.
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                // Called with end once the loop stops, before any record is created.
                ParcelReader.ensureAtEnd(parcel, end);
                // Slots are copied into the record only after the whole parcel has been read.
                ParceledStrings record = new ParceledStrings();
                record.stringField2 = stringField2;
                record.stringField3 = stringField3;
                record.stringField4 = stringField4;
                record.stringField5 = stringField5;
                record.stringField6 = stringField6;
                record.stringField7 = stringField7;
                record.stringField8 = stringField8;
                record.stringField9 = stringField9;
                record.stringField10 = stringField10;
                record.stringField11 = stringField11;
                record.stringField12 = stringField12;
                record.stringField13 = stringField13;
                record.stringField14 = stringField14;
                record.stringField15 = stringField15;
                return record;
            default:
                // ParceledEntry reads its own fields through its Parcel constructor.
                return new ParceledEntry(parcel);
        }
    }
}
