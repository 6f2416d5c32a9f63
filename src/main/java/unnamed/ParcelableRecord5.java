/*
 * Writes a label, a timestamp and a count into a Parcel as numbered fields; the shared CREATOR is
 * built with kind 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord5 extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableRecord5> CREATOR = new SafeParcelCreator((byte) 3);
    public final String label;
    public final long timestamp;
    public final int count;

    public ParcelableRecord5(long timestamp, int count, String label) {
        super(0);
        this.label = label;
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is passed to finishObjectHeader, so every field must be written
        // between these two calls.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.label);
        // The header sizes 8 and 4 match the byte widths of the long and the int written right
        // after each header.
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.count);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
