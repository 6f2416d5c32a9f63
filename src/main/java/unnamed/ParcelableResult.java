/*
 * Parcelable record of an id, name, timestamp, count and enabled flag. writeToParcel writes them
 * as fields numbered 1 to 5 between a header opened at the start and closed with the position that
 * opening returned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResult extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelCreator2((byte) 22);

    public final int id;
    public final String name;
    public final long timestamp;
    public final int count;
    public final boolean enabled;

    /**
     * Parameter order differs from field numbering: count comes second and name fourth.
     */
    public ParcelableResult(int id, int count, long timestamp, String name, boolean enabled) {
        super(0);
        this.id = id;
        this.name = name;
        this.timestamp = timestamp;
        this.count = count;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int i = ParcelWriter.beginObjectHeader(parcel, 20293);

        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.id);

        ParcelWriter.writeString(parcel, 2, this.name);

        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.timestamp);

        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.count);

        ParcelWriter.writeHeader(parcel, 5, 4);
        // The boolean is stored as an int, 1 or 0, under a 4-byte header.
        parcel.writeInt(this.enabled ? 1 : 0);

        ParcelWriter.finishObjectHeader(parcel, i);
    }
}
