/*
 * Lets OutputStream writers fill a ByteBuffer directly. Each write puts bytes at the buffer's
 * position and advances it; single-byte writes keep only the low eight bits, and writing past the
 * remaining space throws BufferOverflowException.
 */
package unnamed;

import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class ByteBufferOutputStream extends OutputStream {
    protected final ByteBuffer buffer;

    public ByteBufferOutputStream(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override // java.io.OutputStream
    public final void write(int i) {
        this.buffer.put((byte) i);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) {
        this.buffer.put(bArr, i, i2);
    }
}
