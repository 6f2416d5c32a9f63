/*
 * An abstract byte sequence holding a required byte array.
 */
package unnamed;

public abstract class ByteStringBase {
    public final byte[] bytes;

    public ByteStringBase(byte[] bytes) {
        // getClass() throws NullPointerException here when bytes is null.
        bytes.getClass();
        this.bytes = bytes;
    }

    public abstract byte byteAt(int index);

    public abstract byte internalByteAt(int index);

    public abstract int size();
}
