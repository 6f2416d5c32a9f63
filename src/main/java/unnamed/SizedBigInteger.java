/*
 * Pairs a BigInteger value with a bit length reported alongside it.
 */
package unnamed;

import java.math.BigInteger;

public interface SizedBigInteger {

    int getBitLength();

    BigInteger getValue();
}
