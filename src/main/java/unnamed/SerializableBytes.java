/*
 * Serializable holder of a byte array that rejects a null array in its constructor through
 * getClass().
 */
package unnamed;

import java.io.Serializable;

public final class SerializableBytes extends ByteArrayBase implements Serializable {
    public final byte[] bytes;

    public SerializableBytes(byte[] bytes) {
        super(0);
        bytes.getClass();
        this.bytes = bytes;
    }
}
