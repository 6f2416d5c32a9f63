/*
 * Parcelable that holds an offset, a length, a priority, a value and a mutable timestamp. It is
 * written as one framed object in which each entry is preceded by a field id and a byte size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRange extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableRange> CREATOR = new ParcelCreatorFactory((byte) 18);
    public final int length;
    public final int offset;
    public final long priority;
    public int timestamp;
    public final int value;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position is passed to finishObjectHeader at the end, which closes the
        // object opened here.
        int headerPos = ParcelWriter.beginObjectHeader(dest, 20293);
        int timestamp = this.timestamp;
        // Field ids run 2 to 6 in the order of the constructor arguments; only the long priority
        // has size 8.
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(timestamp);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.offset);
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(this.length);
        ParcelWriter.writeHeader(dest, 5, 8);
        dest.writeLong(this.priority);
        ParcelWriter.writeHeader(dest, 6, 4);
        dest.writeInt(this.value);
        ParcelWriter.finishObjectHeader(dest, headerPos);
    }

    public ParcelableRange(int timestamp, int offset, int length, long priority, int value) {
        super(0);
        this.timestamp = timestamp;
        this.offset = offset;
        this.length = length;
        this.priority = priority;
        this.value = value;
    }
}
