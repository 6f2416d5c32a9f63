/*
 * Pairs a value with a timestamp whose unit is always milliseconds, and includes the value, the
 * time and that unit in equality, hashing and text.
 */
package unnamed;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.TimeUnit;

/**
 * Timed value holds a value and its timestamp in milliseconds.
 */
public final class TimedValue2 {

    public final Object value;
    public final long time;

    public TimedValue2(long time, Object value) {
        this.value = value;
        this.time = time;
        ObjectHelper.requireNonNull(TimeUnit.MILLISECONDS, "unit is null");
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TimedValue2) {
            TimedValue2 tv = (TimedValue2) o;
            return ObjectHelper.equals(value, tv.value)
                    && time == tv.time
                    && ObjectHelper.equals(TimeUnit.MILLISECONDS, TimeUnit.MILLISECONDS);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null value hashes as 0, which matches the null-safe comparison in equals.
        int h = value != null ? value.hashCode() : 0;
        long u = time;
        // Folds the long into an int by XOR with itself shifted right by 31; for example, a time
        // of 5 adds 5, so a null value with time 5 gives 0 * 31 + 5 = 5 before the unit's hash is
        // mixed in.
        h = h * 31 + (int) (u ^ (u >>> 31));
        h = h * 31 + TimeUnit.MILLISECONDS.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Timed[time=" + time
                + ", unit=" + TimeUnit.MILLISECONDS
                + ", value=" + value
                + "]";
    }
}
