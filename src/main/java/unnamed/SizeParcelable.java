/*
 * Parcelable holding six ints, a boolean and a string. writeToParcel lays them out as numbered
 * fields inside one object section opened with beginObject and closed with finishObject, and
 * CREATOR reads them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SizeParcelable extends BaseParcelable {

    /**
     * Reading is delegated to an IndexedCreator built with byte tag 19.
     */
    public static final Parcelable.Creator<SizeParcelable> CREATOR =
        new IndexedCreator((byte) 19);

    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final int fifth;
    public final int sixth;

    public final boolean enabled;
    public final String text;

    public SizeParcelable(
        int first,
        int second,
        int third,
        int fourth,
        int fifth,
        int sixth,
        boolean enabled,
        String text
    ) {
        // The constructor passes 0 to BaseParcelable before setting its own fields.
        super(0);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.enabled = enabled;
        this.text = text;
    }

    /**
     * Writes the six ints, the flag and the text into {@code dest}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginObject returns a start position that must be handed to finishObject at the end, so
        // that call has to stay last.
        int start = ParcelWriter.beginObject(dest, 20293);
        // Each int is preceded by a header naming its field number, 1 to 6 here, and a size of 4
        // bytes. The numbers must stay in step with what the creator reads.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.first);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.second);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.third);
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(this.fourth);
        ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(this.fifth);
        ParcelWriter.writeHeader(dest, 6, 4);
        dest.writeInt(this.sixth);
        ParcelWriter.writeHeader(dest, 7, 4);
        // The boolean is stored as field 7, an int holding 1 for true and 0 for false, under the
        // same 4-byte header.
        dest.writeInt(this.enabled ? 1 : 0);
        // The text is field 8 and writeString writes its own header, so no separate writeHeader
        // call comes before it.
        ParcelWriter.writeString(dest, 8, this.text);
        ParcelWriter.finishObject(dest, start);
    }
}
