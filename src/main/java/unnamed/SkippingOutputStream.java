package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream filter which skips the first given number of bytes and
 * writes all remaining bytes to the underlying stream.
 *
 */
public class SkippingOutputStream extends FilterOutputStream {

    // The number of bytes to skip
    private long toSkip;

    /**
     * The constructor takes the number of bytes to skip from the front of
     * the OutputStream, and a stream.
     */
    public SkippingOutputStream(long skipBytes, OutputStream os) {
        super(os);
        // A zero or negative skipBytes skips nothing, since every check is toSkip > 0.
        this.toSkip = skipBytes;
    }

    /*
     * @see java.io.OutputStream#write(byte[], int, int)
     */
    @Override
    public void write(byte[] x, int offset, int len) throws IOException {
        if (x == null) {
            throw new NullPointerException();
        } else if (offset < 0 || offset > x.length || len < 0 ||
                (offset + len) > x.length || (offset + len) < 0) {
            throw new IndexOutOfBoundsException();
        }
        // If we have to skip bytes, then it's one of two cases:
        if (this.toSkip > 0) {
            // 1) The number of skip bytes is more than the length, so no
            // writing needed.
            if (len <= this.toSkip) {
                this.toSkip -= len;
                return;
            } else {
                // 2) The skip bytes is less than the length. We should write
                // the
                // remainder of the bytes.
                this.out.write(x, offset + (int) this.toSkip, len - (int) this.toSkip);
                this.toSkip = 0;
                return;
            }
        }
        // If we are past the skip bytes, write everything.
        this.out.write(x, offset, len);
    }

    /*
     * @see java.io.OutputStream#write(byte[])
     */
    @Override
    public void write(byte[] buffer) throws IOException {
        // A null buffer throws NullPointerException at buffer.length, before the explicit check.
        this.write(buffer, 0, buffer.length);
    }

    /*
     * @see java.io.OutputStream#write(int)
     */
    @Override
    public void write(int oneByte) throws IOException {
        // Single bytes use up the same skip count as array writes.
        if (this.toSkip > 0) {
            --this.toSkip;
            return;
        }
        this.out.write(oneByte);
    }
}
