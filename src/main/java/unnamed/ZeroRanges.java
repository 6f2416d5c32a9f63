/*
 * Provides a shared inclusive Range whose lower and upper bounds are both 0.
 */
package unnamed;

import android.util.Range;

public abstract class ZeroRanges {
    public static final Range ZERO_RANGE;

    static {
        Integer INTEGER = 0;
        ZERO_RANGE = new Range(INTEGER, INTEGER);
    }
}
