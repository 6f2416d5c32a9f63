/*
 * Wraps a source so that a read yields exactly expectedLength bytes. If the input is short, an
 * EOFException is raised at end of stream. If exactLength is set and the input is too long, an
 * IOException is raised. bytesRead is the only mutable state and grows with each delegate read, so
 * an instance serves a single stream. When exactLength is false, reading stops at the limit and
 * nothing past it is checked.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class FixedLengthSource extends ForwardingSource {
    public final long expectedLength;
    public final boolean exactLength;
    public long bytesRead;

    public FixedLengthSource(SourceDelegate delegate, long count, boolean exactLength) {
        super(delegate);
        this.expectedLength = count;
        this.exactLength = exactLength;

        // A negative count is rejected before any read can happen.
        if (count < 0L) {
            Logger2.illegalArgument(ProgressComposable.withPrefix(count, "byteCount < 0: "));
            throw null;
        }
    }

    @Override
    public final long read(BufferSink sink, long byteCount) {
        try {
            long remaining = expectedLength - bytesRead;
            if (remaining < 0L) {
                throw new IOException("expected " + expectedLength + " bytes but got " + bytesRead);
            }

            long toRead;

            if (exactLength) {
                // Asks for one byte past the limit so an over-long stream is noticed. With 10
                // expected and 8 read, up to 3 bytes are requested, and a third byte pushes
                // bytesRead to 11.
                toRead = Math.min(byteCount, remaining + 1L);
            } else {
                if (remaining == 0L) {
                    return -1L;
                }
                toRead = Math.min(byteCount, remaining);
            }

            long result = delegate.read(sink, toRead);

            if (result != -1L) {
                bytesRead += result;
                long extraBytes = bytesRead - expectedLength;

                // A value of zero or below means the read stayed within the limit.
                if (extraBytes <= 0L) {
                    return result;
                }

                // Keep only the expected bytes in the sink
                long excessStart = sink.size - extraBytes;
                BufferSink excessBuffer = new BufferSink();
                excessBuffer.writeAll(sink);
                sink.write(excessBuffer, excessStart);
                excessBuffer.clear();

                throw new IOException("expected " + expectedLength + " bytes but got " + bytesRead);
            }

            // The delegate ended early; arriving here with remaining at 0 is the normal end of the
            // stream.
            if (remaining != 0L) {
                throw new EOFException("expected " + expectedLength + " bytes but got " + bytesRead);
            }

            return -1L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on read()
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
