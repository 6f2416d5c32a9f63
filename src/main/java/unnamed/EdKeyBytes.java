/*
 * Holds a byte array, copying it on entry and on every read.
 */
package unnamed;

public final class EdKeyBytes {
    private final byte[] bytes;

    public EdKeyBytes(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toBytes() {
        return this.bytes.clone();
    }
}
