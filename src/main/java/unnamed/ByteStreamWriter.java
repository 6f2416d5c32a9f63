/*
 * Exposes a ByteArrayOutputStream as a Closeable and Flushable. Both close and flush go straight
 * to the buffer, and the encoder field is not touched here.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public final class ByteStreamWriter implements Closeable, Flushable {
    public ByteArrayOutputStream buffer;
    public StreamEncoder encoder;

    @Override
    public final void close() throws IOException {
        this.buffer.close();
    }

    @Override
    public final void flush() throws IOException {
        this.buffer.flush();
    }
}
