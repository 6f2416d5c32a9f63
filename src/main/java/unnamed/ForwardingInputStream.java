/*
 * Base for input streams that keep the stream they wrap and a buffer size, both fixed at
 * construction.
 */
package unnamed;

import java.io.InputStream;

public abstract class ForwardingInputStream extends InputStream {
    public final int bufferSize;
    public final InputStream wrapped;

    public ForwardingInputStream(InputStream inputStream, int bufferSize) {
        this.wrapped = inputStream;
        this.bufferSize = bufferSize;
    }

    public final void detachStream() {
        InputStream inputStream = this.wrapped;
        // Only a DetachableStream is flagged as detached and then released; any other wrapped
        // stream is left untouched.
        if (inputStream instanceof DetachableStream) {
            DetachableStream detachableStream = (DetachableStream) inputStream;
            detachableStream.detached = true;
            detachableStream.release();
        }
    }
}
