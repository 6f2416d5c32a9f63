/*
 * Passes the base class a copy of the first 25 bytes, while getBytes returns the whole array.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey extends ByteKeyBase {
    public final byte[] bytes;

    public ByteArrayKey(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    public final byte[] getBytes() {
        return this.bytes;
    }
}
