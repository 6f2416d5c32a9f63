package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class-loader-aware parcel creator chosen by kind; kind 5 (the one used in the tree) reads a
 * ParcelableSparseArray.
 */
public final class ParcelCreators implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelCreators(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new ParcelableSparseArray(parcel, classLoader);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelableSparseArray(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableSparseArray[size];
    }
}
