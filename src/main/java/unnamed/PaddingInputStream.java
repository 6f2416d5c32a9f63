/*
 * Wraps a stream of known size and, once the wrapped stream ends, reports padding bytes so the
 * total grows to a bucket size: the power of 1.05 at or above size, floored, and never below 541.
 * For example, size 1000 gives ln 1000 / ln 1.05 ≈ 141.6, rounded up to 142; 1.05^142 ≈ 1020.6
 * floors to 1020, so 20 padding bytes follow, while any size up to 541 pads to 541.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PaddingInputStream extends FilterInputStream {
    private long paddingRemaining;

    public PaddingInputStream(InputStream inputStream, long size) {
        super(inputStream);
        int minBody = 541;
        double exponentialIncrement = 1.05;

        // pad up to the next power of 1.05; the divisor is ln(1.05)
        double index = Math.ceil(Math.log(size) / 0.04879016416943205);
        int nextSize = (int) Math.max(minBody, Math.floor(Math.pow(exponentialIncrement, index)));

        // The padding count is fixed here, and the read methods count it down.
        this.paddingRemaining = nextSize - size;
    }

    @Override
    public final int available() throws IOException {
        int available = super.available();
        // toIntExact throws ArithmeticException if the remaining padding exceeds the int range.
        return Math.toIntExact(paddingRemaining) + available;
    }

    @Override
    public final int read(byte[] buf, int off, int len) throws IOException {
        int thisRead = super.read(buf, off, len);
        if (thisRead != -1) {
            return thisRead;
        }
        // Padding is served only after the wrapped stream reports end of stream, at most len bytes
        // per call.
        if (paddingRemaining > 0) {
            int padding = Math.min(len, Math.toIntExact(paddingRemaining));
            paddingRemaining -= padding;
            return padding;
        }
        return -1;
    }

    @Override
    public final int read() throws IOException {
        int thisRead = super.read();
        if (thisRead != -1) {
            return thisRead;
        }
        // Each padding byte reads as 0.
        if (paddingRemaining > 0) {
            paddingRemaining--;
            return 0;
        }
        return -1;
    }

    @Override
    public final int read(byte[] buf) throws IOException {
        return read(buf, 0, buf.length);
    }
}
