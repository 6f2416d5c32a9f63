/*
 * Parcelable record of an int code and three strings, written in a field-numbered layout.
 * beginObject opens a header and returns its position, each value is tagged with a field id from 1
 * to 4, and finishObject closes the object at that position. Changing an id or the order changes
 * the layout that any reader of the parcel sees.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord2 extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableRecord2> CREATOR = new MultiParcelCreator((byte) 23);
    public final int code;
    public final String name;
    public final String label;
    public final String path;

    /**
     * The name comes before code in the parameter list, unlike the field order written to the
     * parcel.
     */
    public ParcelableRecord2(String name, int code, String label, String path) {
        super(0);
        this.code = code;
        this.name = name;
        this.label = label;
        this.path = path;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        // Writes a header for field 1 with length 4 and then the raw int, whereas writeString tags
        // each string field itself.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeString(parcel, 3, this.label);
        ParcelWriter.writeString(parcel, 4, this.path);
        ParcelWriter.finishObject(parcel, header);
    }
}
