/*
 * A date validator for the Material date picker that accepts any timestamp up to and including a
 * fixed bound, and writes itself to a Parcel as that single long. Equality and the hash depend
 * only on the bound, so two validators with the same bound compare equal.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.CalendarConstraints;

import java.util.Arrays;

public final class UpperBoundTimestamp implements CalendarConstraints.DateValidator {
    public static final Parcelable.Creator<UpperBoundTimestamp> CREATOR = new ParcelCreator((byte) 26);
    public final long upperBoundUs;

    public UpperBoundTimestamp(long upperBoundUs) {
        this.upperBoundUs = upperBoundUs;
    }

    @Override
    public final boolean isValid(long timestamp) {
        // The bound is inclusive: a timestamp equal to the bound is valid, while one that is
        // greater by 1 is not.
        return timestamp <= this.upperBoundUs;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpperBoundTimestamp)) {
            return false;
        }
        UpperBoundTimestamp other = (UpperBoundTimestamp) o;
        return upperBoundUs == other.upperBoundUs;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Long.valueOf(upperBoundUs)});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the bound is written, so the creator has to read exactly one long back.
        dest.writeLong(this.upperBoundUs);
    }
}
