/*
 * Shares BigInteger constants 0, 1 and 2 through an interface. Initializing init calls beginInit,
 * which creates three more values and returns true.
 */
package unnamed;

import java.math.BigInteger;

public interface MathConstants {
    public static final BigInteger ZERO = BigInteger.valueOf(0);
    public static final BigInteger ONE = BigInteger.valueOf(1);
    public static final BigInteger TWO = BigInteger.valueOf(2);

    public static boolean beginInit() {
        BigInteger.valueOf(3);
        BigInteger.valueOf(4);
        BigInteger.valueOf(8);
        return true;
    }

    public static final boolean init = beginInit();
}
