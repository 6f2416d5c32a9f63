/*
 * A Parcelable record of a key, a value and a version number, created through CREATOR and written
 * as a field-tagged object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyValueRecord extends BaseParcelable {
    public static final Parcelable.Creator<KeyValueRecord> CREATOR = new KeyValueRecordCreator((byte) 29);
    public final String key;
    public final String value;
    public final int version;

    public KeyValueRecord(String str, String str2, int i) {
        super(0);
        this.key = str;
        this.value = str2;
        this.version = i;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields use ids 1, 2 and 3; the int gets its header by hand, declaring 4 bytes, before
        // the raw writeInt.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.key);
        ParcelWriter.writeString(parcel, 2, this.value);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.version);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
