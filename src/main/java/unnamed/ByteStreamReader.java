/*
 * Reads single bytes, 16-bit values and byte runs from a wrapped InputStream, and skips over it.
 * ParseException2 reports an unexpected end of stream in readShort, readBytes and mode 0 of
 * readInt2. Every throwable that those methods and skip catch is passed up unchanged through
 * rethrow. readInt and readLong report the end of stream through their return values instead. Only
 * readInt2 looks at the mode byte.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ByteStreamReader
        implements ByteReader,
                BinaryReader {

    public final byte mode;
    public final InputStream stream;

    public ByteStreamReader(
            final InputStream stream,
            final byte mode) {
        this.mode = mode;
        this.stream = stream;
    }

    @Override
    public final int readInt2()
            throws ParseException2 {
        try {
            switch (mode) {
                case 0:
                    // Mode 0 reads two bytes big-endian through readShort, so an early end throws
                    // ParseException2. The left operand is read first: bytes 0x12 then 0x34 give
                    // 0x1234.
                    return readShort() << 8 | readShort();

                default:
                    // Other modes read the stream directly. Since << binds before & and & before
                    // |, the first byte lands in bits 8 to 15. At end of stream, read returns -1,
                    // which masks to 0xFF00 and 0xFF instead of throwing.
                    return this.stream.read() << 8
                            & 0xFF00 | this.stream.read()
                            & 0xFF;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Skips four bytes and returns how many could be skipped.
    @Override
    public final long readLong()
            throws IOException {
        var remaining =
                4L;

        while (remaining > 0) {
            var skipped =
                    this.stream.skip(remaining);
            // skip may return 0 before the stream has ended, so a single read decides: either it
            // consumes one byte, or -1 ends the loop.
            if (skipped > 0) {
                remaining -= skipped;
                continue;
            }

            final var single =
                    this.stream.read();
            if (single == -1)
                break;

            remaining -= 1;
        }

        return 4L - remaining;
    }

    @Override
    public final int readBytes(
            final int length,
            final byte[] buffer)
                throws ParseException2 {
        try {
            var totalRead =
                    0;
            var currentRead =
                    0;

            while (totalRead < length) {
                currentRead = this.stream.read(
                        buffer,
                        totalRead,
                        length - totalRead);

                if (currentRead == -1)
                    break;

                totalRead += currentRead;
            }

            // A short read returns the count so far, and only a stream that ends before any byte
            // throws. With length 0 the loop never runs and 0 is returned.
            if (totalRead == 0 &&
                    currentRead == -1)
                throw new ParseException2();

            return totalRead;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final int readInt()
            throws IOException {
        // Returns the byte as 0 to 255, or -1 at end of stream, without throwing.
        return this.stream.read();
    }

    @Override
    public final short readShort()
            throws ParseException2 {
        try {
            final var value =
                    this.stream.read();
            if (value == -1)
                throw new ParseException2();

            // A byte read from the stream is 0 to 255, so the short stays non-negative.
            return (short) value;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final long skip(
            final long length) {
        try {
            if (length < 0L) {
                return 0L;
            }

            var remaining =
                    length;

            while (remaining > 0L) {
                final var skipped =
                        this.stream.skip(remaining);
                // This is the same fallback as in readLong: a zero skip is settled by reading one
                // byte.
                if (skipped > 0) {
                    remaining -= skipped;
                    continue;
                }

                final var single =
                        this.stream.read();
                if (single == -1)
                    break;

                remaining -= 1;
            }

            // The result counts the bytes actually passed over; for example, asking for 10 when
            // only 7 remain gives 7.
            return length - remaining;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(
            final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
