/*
 * Holds one time threshold, parcels it as a single long and reports availability once the given
 * time reaches it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TimeThreshold implements WindowStateSource {

    public static final Parcelable.Creator<TimeThreshold> CREATOR = new TimeThresholdCreator((byte) 27);
    public final long threshold;

    public TimeThreshold(long threshold) {
        this.threshold = threshold;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TimeThreshold)) {
            return false;
        } else {
            TimeThreshold that = (TimeThreshold) other;
            return this.threshold == that.threshold;
        }
    }

    @Override
    public final int hashCode() {
        // Boxing the long into an array gives a hash consistent with equals, which compares only
        // threshold.
        return Arrays.hashCode(new Object[]{this.threshold});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.threshold);
    }

    @Override
    public final boolean isAvailable(long nowTime) {
        // The check is inclusive: with threshold 1000, a time of 1000 is already available and 999
        // is not.
        return nowTime >= this.threshold;
    }
}
