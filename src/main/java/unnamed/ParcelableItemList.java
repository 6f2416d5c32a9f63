/*
 * A parcelable pair of an int code and a list, written as a length-prefixed object whose fields
 * are tagged by number.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableItemList extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableItemList> CREATOR = new ParcelCreator2((byte) 18);
    public final int code;
    public List items;

    public ParcelableItemList(int code, List items) {
        super(0);
        this.code = code;
        this.items = items;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is needed by finishObjectHeader to fill in the total length, so
        // every field write must sit between the two calls.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 1 is declared with a size of 4 bytes before its raw int.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeList(parcel, 2, this.items);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
