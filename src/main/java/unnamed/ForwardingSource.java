/*
 * Wraps another ByteSource and passes timeout, read and close straight to it. Subclasses can
 * override read or close to watch or change the bytes, while timeout and toString stay fixed.
 */
package unnamed;

import okio.Buffer;
import okio.Timeout;

public abstract class ForwardingSource implements ByteSource {
    public final ByteSource delegate;

    public ForwardingSource(ByteSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        return this.delegate.read(sink, byteCount);
    }

    @Override
    public void close() {
        try {
            this.delegate.close();
        } catch (Throwable thrown) {
            // Any throwable from the delegate's close, checked or not, propagates unchanged and
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        // Prints the runtime subclass name around the delegate's text: for example, Counting(X)
        // for a subclass Counting that wraps X.
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append('(').append(this.delegate).append(')');
        return sb.toString();
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
