/*
 * Abstract Parcelable base whose describeContents always reports 0.
 */
package unnamed;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    public ParcelableBase(int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
