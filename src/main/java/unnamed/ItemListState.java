/*
 * A Parcelable pair of lists: a string list and a typed list of androidx.fragment.app.b entries,
 * written and read in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ItemListState implements Parcelable {
    /**
     * Parcels are turned back into instances through this ParcelCreator.
     */
    public static final Parcelable.Creator<ItemListState> CREATOR = new ParcelCreator((byte) 12);
    public final ArrayList strings;
    public final ArrayList items;

    public ItemListState(Parcel in) {
        // Read order must match writeToParcel: strings first, then the typed items, or the items
        // would be read from the wrong data.
        this.strings = in.createStringArrayList();
        this.items = in.createTypedArrayList(androidx.fragment.app.b.CREATOR);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.strings);
        dest.writeTypedList(this.items);
    }

    public ItemListState(ArrayList strings, ArrayList items) {
        this.strings = strings;
        this.items = items;
    }
}
