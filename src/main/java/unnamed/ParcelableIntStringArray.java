/*
 * Parcelable carrying an int and a String array, written as one object header in which field 2
 * holds the int and field 3 the array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntStringArray extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableIntStringArray> CREATOR = new ParcelCreator((byte)18);
    public int count;
    public String[] names;

    public ParcelableIntStringArray() {
        super(0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        int value = this.count;
        // Field 2's header declares a 4-byte payload, matching the single writeInt that follows.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(value);
        ParcelWriter.writeStringArray(parcel, 3, this.names);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
