/*
 * Immutable holder that wraps a single byte in an object.
 */
package unnamed;

public final class ByteBox {
    public final byte value;

    public ByteBox(byte v) {
        this.value = v;
    }
}
