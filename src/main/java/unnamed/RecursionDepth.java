package unnamed;

import java.io.Closeable;

/**
 * Tracks a recursion depth; closing steps one level back.
 */
public final class RecursionDepth implements Closeable {
    public static final BufferConfig guard = new BufferConfig((byte) 25);
    public int depth;

    @Override
    public final void close() {
        // The depth never goes below zero; an extra close only logs instead of throwing.
        if (this.depth > 0) {
            this.depth--;
        } else {
            Logger3.h("Mismatched calls to RecursionDepth (possible error in core library)");
        }
    }
}
