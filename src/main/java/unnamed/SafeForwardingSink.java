/*
 * Okio sink that stops failures from escaping. An IOException from write, flush or close sets
 * failed and is passed to errorHandler instead of being thrown. Once failed is set, flush does
 * nothing and write discards its input.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public final class SafeForwardingSink extends okio.ForwardingSink {
    public final Function1 errorHandler;
    public boolean failed;

    public SafeForwardingSink(okio.Sink sink, Function1 function1) {
        super(sink);
        sink.getClass();
        errorHandler = function1;
    }

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            failed = true;
            errorHandler.invoke(e);
        }
    }

    @Override
    public final void flush() {
        if (failed) {
            return;
        }
        try {
            super.flush();
        } catch (IOException e) {
            failed = true;
            errorHandler.invoke(e);
        }
    }

    @Override
    public final void write(okio.Buffer bufferSink, long byteCount) throws IOException {
        bufferSink.getClass();
        if (failed) {
            // Skipping still removes byteCount bytes from the source buffer, so callers see the
            // data as consumed.
            bufferSink.skip(byteCount);
            return;
        }
        try {
            super.write(bufferSink, byteCount);
        } catch (IOException e) {
            failed = true;
            errorHandler.invoke(e);
        }
    }
}
