/*
 * Pairs an encoded payload buffer with a one-byte frame type.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EncodedFrame {
    public final ByteBuffer payload;
    public final byte type;

    public EncodedFrame(int type, ByteBuffer payload) {
        // The int type is narrowed to a byte, so values above 127 wrap: 200 becomes -56.
        this.type = (byte) type;
        this.payload = payload;
    }
}
