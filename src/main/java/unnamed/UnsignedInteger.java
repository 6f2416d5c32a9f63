/*
 * Holds a non-negative integer as big-endian magnitude bytes, with an empty array for zero, and
 * converts it back to BigInteger; equality and hashing compare the byte contents.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Arrays;

public final class UnsignedInteger implements RlpItem {
    public static final byte[] EMPTY_BYTES = new byte[0];

    public final byte[] bytes;

    public static UnsignedInteger of(BigInteger value) {
        // Null, zero and negative values all become the empty array.
        if (value != null && value.signum() >= 1) {
            byte[] bytes = value.toByteArray();
            // toByteArray adds a zero sign byte when the top bit is set: 255 gives 00 FF, trimmed
            // to FF, while 127 gives 7F, which is kept.
            if (bytes[0] == 0) {
                return new UnsignedInteger(Arrays.copyOfRange(bytes, 1, bytes.length));
            } else {
                return new UnsignedInteger(bytes);
            }
        } else {
            return new UnsignedInteger(EMPTY_BYTES);
        }
    }

    public UnsignedInteger(byte[] b) {
        // Keeps the caller's array reference as is.
        bytes = b;
    }

    public final BigInteger toBigInteger() {
        if (bytes.length == 0) {
            return BigInteger.ZERO;
        } else {
            // Signum 1 reads the bytes as unsigned, so FF gives 255 rather than -1.
            return new BigInteger(1, bytes);
        }
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o != null
                && UnsignedInteger.class == o.getClass()
                && Arrays.equals(bytes, ((UnsignedInteger) o).bytes);
    }

    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
