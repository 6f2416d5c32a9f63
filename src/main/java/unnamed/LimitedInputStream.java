/*
 * Wraps an InputStream and caps how many bytes read and skip may pass through, with kind choosing
 * the policy. Kinds 0 and 1 behave the same: they keep a fixed budget, shrink each request to it,
 * and report end of stream once it reaches zero. Kind 2, which the one-argument constructor sets,
 * starts with no limit. In kind 2, mark sets the budget to the readlimit and reset lifts the cap
 * again, and the budget is enforced through allowedCount and consume.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {

    public final byte kind;
    /**
     * Bytes still allowed. Integer.MIN_VALUE is the sentinel for no limit, and only kind 2 gives
     * it that meaning.
     */
    public int remaining;

    /**
     * Kind 2 has no cap until mark is called.
     */
    public LimitedInputStream(InputStream source) {
        super(source);
        this.kind = 2;
        this.remaining = Integer.MIN_VALUE;
    }

    public LimitedInputStream(InputStream stream, int remaining, byte kind) {
        super(stream);
        this.kind = kind;
        this.remaining = remaining;
    }

    @Override
    public final int available() throws IOException {
        switch (this.kind) {
            case 0:
                return Math.min(super.available(), this.remaining);
            case 1:
                return Math.min(super.available(), this.remaining);
            default:
                int i = this.remaining;
                if (i == Integer.MIN_VALUE) {
                    return super.available();
                }
                return Math.min(i, super.available());
        }
    }

    /**
     * Shrinks a requested count to fit the budget. It returns -1 when the budget is used up, the
     * request itself when there is no limit or the request fits, and otherwise the remaining
     * count. Example: remaining 5 with a request of 8 gives 5, and remaining 0 gives -1.
     */
    public final long allowedCount(long j) {
        int i = this.remaining;
        if (i == 0) {
            return -1;
        }
        if (i == Integer.MIN_VALUE || j <= i) {
            return j;
        }
        return i;
    }

    /**
     * Subtracts a completed count. The no-limit sentinel and a count of -1 (end of stream) leave
     * remaining unchanged.
     */
    public final void consume(long j) {
        int i = this.remaining;
        if (i != Integer.MIN_VALUE && j != -1) {
            this.remaining = (int) (i - j);
        }
    }

    @Override
    public final void mark(int i) {
        switch (this.kind) {
            case 2:
                synchronized (this) {
                    super.mark(i);
                    // The mark's readlimit becomes the cap, so reads after mark cannot go past
                    // what reset is able to rewind.
                    this.remaining = i;
                }
                return;
            default:
                super.mark(i);
                return;
        }
    }

    @Override
    public final int read() throws IOException {
        switch (this.kind) {
            case 0:
                // Only bytes actually returned are counted, so an end-of-stream -1 from the source
                // does not reduce remaining.
                if (this.remaining <= 0) {
                    return -1;
                }
                int read = super.read();
                if (read >= 0) {
                    this.remaining--;
                }
                return read;
            case 1:
                int i2 = this.remaining;
                if (i2 <= 0) {
                    return -1;
                }
                int read3 = super.read();
                if (read3 >= 0) {
                    this.remaining--;
                }
                return read3;
            default:
                if (allowedCount(1) == -1) {
                    return -1;
                }
                int read4 = super.read();
                consume(1);
                return read4;
        }
    }

    @Override
    public final int read(byte[] buffer, int i, int i2) throws IOException {
        switch (this.kind) {
            case 0:
                int i3 = this.remaining;
                if (i3 <= 0) {
                    return -1;
                }
                // The length is shrunk to the budget. For example, remaining 3 with a request of
                // 10 reads at most 3 bytes.
                int read2 = super.read(buffer, i, Math.min(i2, i3));
                if (read2 >= 0) {
                    this.remaining -= read2;
                }
                return read2;
            case 1:
                int i4 = this.remaining;
                if (i4 <= 0) {
                    return -1;
                }
                int read3 = super.read(buffer, i, Math.min(i2, i4));
                if (read3 >= 0) {
                    this.remaining -= read3;
                }
                return read3;
            default:
                // When allowedCount gives -1 the source is not touched and -1 is returned; consume
                // also ignores a -1 read.
                int allowed = (int) allowedCount(i2);
                int read4 = -1;
                if (allowed != -1) {
                    read4 = super.read(buffer, i, allowed);
                    consume(read4);
                }
                return read4;
        }
    }

    @Override
    public final void reset() throws IOException {
        switch (this.kind) {
            case 2:
                synchronized (this) {
                    super.reset();
                    // After reset the stream has no cap until the next mark.
                    this.remaining = Integer.MIN_VALUE;
                }
                return;
            default:
                super.reset();
                return;
        }
    }

    @Override
    public final long skip(long j) throws IOException {
        // Kinds 0 and 1 leave the switch and use the shared shortened skip that follows it.
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                long allowed = allowedCount(j);
                if (allowed == -1) {
                    // When the budget is used up, skip reports zero bytes skipped, not -1.
                    return 0L;
                }
                long skipped = super.skip(allowed);
                consume(skipped);
                return skipped;
        }
        long skip = super.skip(Math.min(j, (long) this.remaining));
        if (skip >= 0) {
            this.remaining = (int) (this.remaining - skip);
        }
        return skip;
    }
}
