/*
 * Returns a new array of the requested length filled by the SecureRandom from the shared supplier.
 * A negative length throws NegativeArraySizeException.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class RandomBytes {
    public static final ThreadLocalSupplier secureRandomHolder = new ThreadLocalSupplier((byte) 17);

    public static byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        ((SecureRandom)secureRandomHolder.get()).nextBytes(bytes);
        return bytes;
    }
}
