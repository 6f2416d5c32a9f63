package unnamed;

import java.io.Closeable;

/**
 * Closeable source that reads into a BufferSink and exposes its own IoTimeout.
 */
public interface ByteSource extends Closeable {
    long read(BufferSink buffer, long byteCount);

    IoTimeout timeout();
}
