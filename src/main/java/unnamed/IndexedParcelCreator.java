package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator chosen by kind; kind 10 (the one used in the tree) reads a SplinePath from the two
 * float arrays (xs, then ys) its writeToParcel writes.
 */
public final class IndexedParcelCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        float[] xs = parcel.createFloatArray();
        float[] ys = parcel.createFloatArray();
        return new SplinePath(xs, ys, xs.length);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SplinePath[size];
    }
}
