/*
 * Immutable Parcelable that carries an id, two strings, raw bytes, an array of Points, a version
 * and nine nested parcelables, and writes them into a Parcel as one object block. Each value is
 * written under its own field number from 1 to 15, in declaration order. All writes fall between a
 * begin call that returns the block's start position and a finish call that takes that position
 * back.
 */
package unnamed;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class CodeResult extends BaseParcelable {
    /**
     * Reading is delegated to the shared ParcelCreatorFactory selected by 20, so the unparcelling
     * side lives there rather than in this class.
     */
    public static final Parcelable.Creator<CodeResult> CREATOR = new ParcelCreatorFactory((byte) 20);
    public final int id;
    public final String name;
    public final String description;
    public final byte[] data;
    public final Point[] points;
    public final int version;
    public final HeaderParcel header;
    public final IdLabelParcel body;
    public final StringPairParcelable trailer;
    public final ExtraXParcel extraX;
    public final ExtraYParcel extraY;
    public final ExtraZParcel extraZ;
    public final ParcelableRecord4 extra0;
    public final Extra1Parcel extra1;
    public final ParcelableTransferFields extra2;

    public CodeResult(int id, String name, String description, byte[] data,
                      Point[] points, int version, HeaderParcel header,
                      IdLabelParcel body, StringPairParcelable trailer,
                      ExtraXParcel extraX, ExtraYParcel extraY, ExtraZParcel extraZ,
                      ParcelableRecord4 extra0, Extra1Parcel extra1,
                      ParcelableTransferFields extra2) {
        super(0);
        this.id = id;
        this.name = name;
        this.description = description;
        this.data = data;
        this.points = points;
        this.version = version;
        this.header = header;
        this.body = body;
        this.trailer = trailer;
        this.extraX = extraX;
        this.extraY = extraY;
        this.extraZ = extraZ;
        this.extra0 = extra0;
        this.extra1 = extra1;
        this.extra2 = extra2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // start is kept so finishObjectHeader can close this block. Every field write must fall
        // between these two calls.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);

        // Primitive ints get an explicit field header with size 4, matching the four bytes
        // writeInt appends. The string, byte, array and parcelable helpers take the field number
        // themselves.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(id);

        ParcelWriter.writeString(parcel, 2, name);
        ParcelWriter.writeString(parcel, 3, description);
        ParcelWriter.writeByteArray(parcel, 4, data);
        // The flags passed to writeToParcel are forwarded to this typed-array write and to every
        // nested parcelable write.
        ParcelWriter.writeTypedArray(parcel, 5, points, flags);

        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(version);

        ParcelWriter.writeParcelable(parcel, 7, header, flags);
        ParcelWriter.writeParcelable(parcel, 8, body, flags);
        ParcelWriter.writeParcelable(parcel, 9, trailer, flags);
        ParcelWriter.writeParcelable(parcel, 10, extraX, flags);
        ParcelWriter.writeParcelable(parcel, 11, extraY, flags);
        ParcelWriter.writeParcelable(parcel, 12, extraZ, flags);
        ParcelWriter.writeParcelable(parcel, 13, extra0, flags);
        ParcelWriter.writeParcelable(parcel, 14, extra1, flags);
        ParcelWriter.writeParcelable(parcel, 15, extra2, flags);

        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
