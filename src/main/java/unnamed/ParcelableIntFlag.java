/*
 * Parcelable pair of an int and a boolean, written as two numbered fields inside one object
 * header; CREATOR is built by ParcelCreatorFactory from the byte 23.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntFlag extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableIntFlag> CREATOR = new ParcelCreatorFactory((byte) 23);
    public final int value;
    public final boolean enabled;

    public ParcelableIntFlag(int i, boolean z) {
        super(0);
        this.value = i;
        this.enabled = z;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 1 holds value and field 2 holds enabled, each declared 4 bytes long; the boolean
        // is written as the int 1 or 0.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.value);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        // Closes the header opened at headerPosition; it must come after every field write.
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
