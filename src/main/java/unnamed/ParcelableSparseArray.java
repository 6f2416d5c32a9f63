/*
 * SparseArray of Parcelable values that writes itself to a Parcel as its size, an int array of
 * keys and a Parcelable array of values; the Parcel constructor reads them back in that same
 * order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class ParcelableSparseArray extends SparseArray implements Parcelable {
    public static final Parcelable.Creator<ParcelableSparseArray> CREATOR;

    static {
        final ParcelCreators creator = new ParcelCreators((byte) 5);
        CREATOR = creator;
    }

    public ParcelableSparseArray() {
    }

    /**
     * Rebuilds the mapping by pairing the i-th key with the i-th value for every i below the
     * leading size; the class loader resolves the value types.
     */
    public ParcelableSparseArray(Parcel parcel, ClassLoader classLoader) {
        int size;
        int[] rset;
        Parcelable[] rset2;
        int i;
        size = parcel.readInt();
        rset = new int[size];
        // writeIntArray records its own length, and readIntArray expects it to match the array
        // sized from the leading int.
        parcel.readIntArray(rset);
        i = 0;
        rset2 = parcel.readParcelableArray(classLoader);
        while (i < size) {
            this.put(rset[i], rset2[i]);
            i = i + 1;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int size;
        int[] vl;
        int i;
        Parcelable[] valueAt;
        size = this.size();
        vl = new int[size];
        valueAt = new Parcelable[size];
        i = 0;
        while (i < size) {
            vl[i] = this.keyAt(i);
            // Each value must be Parcelable; any other value fails this cast with
            // ClassCastException.
            valueAt[i] = (Parcelable) this.valueAt(i);
            i = i + 1;
        }
        parcel.writeInt(size);
        parcel.writeIntArray(vl);
        parcel.writeParcelableArray(valueAt, flags);
    }
}
