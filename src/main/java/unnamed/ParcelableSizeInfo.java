/*
 * Immutable parcelable record of width, height, depth, density and a long timestamp. writeToParcel
 * puts the five values as numbered fields inside an object header, and the shared CREATOR reads
 * them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSizeInfo extends BaseParcelable {
    public final int width;
    public final int height;
    public final int depth;
    public final int density;
    public final long timestamp;
    public static final Parcelable.Creator<ParcelableSizeInfo> CREATOR = new IndexedParcelableCreator((byte) 13);

    /**
     * The constructor takes timestamp before density, while writeToParcel writes density as field
     * 4 and timestamp as field 5, so callers must mind the argument order.
     */
    public ParcelableSizeInfo(int width, int height, int depth, long timestamp, int density) {
        super(0);
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.density = density;
        this.timestamp = timestamp;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Each value is preceded by a header with its field number and byte size: 4 for each int
        // and 8 for the long timestamp.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.width);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.height);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.depth);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.density);
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        // finishObjectHeader receives the position returned by beginObjectHeader, so the two calls
        // must stay paired around all five fields.
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
