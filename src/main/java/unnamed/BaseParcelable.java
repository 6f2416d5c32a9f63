/*
 * Abstract Parcelable base whose describeContents is final and always returns 0.
 */
package unnamed;

import android.os.Parcelable;

abstract public class BaseParcelable implements Parcelable {
    public BaseParcelable() {}

    @Override
    final public int describeContents() {
        return 0;
    }

    public BaseParcelable(int i) {}
}
