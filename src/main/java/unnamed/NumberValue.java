/*
 * A scalar value that can be read both as a BigInteger and as a primitive long.
 */
package unnamed;

import java.math.BigInteger;

public interface NumberValue extends ScalarValue {
    BigInteger asBigInteger();

    long asLong();
}
