/*
 * Exposes ZERO as 0 and, at class load, also calls BigInteger.valueOf for 0, 1, 2 and 4.
 */
package unnamed;

import java.math.BigInteger;

public abstract class NumericConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        BigInteger.valueOf(0L);
        BigInteger.valueOf(1L);
        BigInteger.valueOf(2L);
        BigInteger.valueOf(4L);
    }
}
