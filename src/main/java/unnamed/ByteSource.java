/*
 * A Closeable source that moves bytes into an okio Buffer through read and exposes its Timeout.
 */
package unnamed;

import java.io.Closeable;

import okio.Buffer;
import okio.Timeout;

public interface ByteSource extends Closeable {
    long read(Buffer buffer, long byteCount);

    Timeout timeout();
}
