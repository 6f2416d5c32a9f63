/*
 * An OutputStream that appends bytes to a public array and records in count how many bytes are in
 * use, so buffer[0, count) holds the written data. Each write first calls ensureCapacity with
 * count plus the number of bytes to add, then stores the bytes and advances count. buffer must be
 * assigned before the first write, because ensureCapacity reads its length.
 */
package unnamed;

import java.io.OutputStream;
import java.util.Arrays;

public final class GrowableByteBuffer extends OutputStream {
    public byte[] buffer;
    public int count;

    // Doubles the buffer (or grows to the requested size), capped near the maximum array length.
    public final void ensureCapacity(int required) {
        byte[] current = this.buffer;
        if(required - current.length > 0) {
            int length = current.length;
            // Example: with length 10, required 15 gives 20, while required 30 gives 30 because
            // doubling would be too small.
            int newLength = length << 1;
            if(newLength - required < 0) {
                newLength = required;
            }

            // Past 2147483639 the length is clamped. A negative required means count plus the
            // added bytes overflowed int, which ends in OutOfMemoryError. Otherwise, a required
            // above the limit gets Integer.MAX_VALUE and anything else gets exactly 2147483639.
            if(newLength - 2147483639 > 0) {
                if(required < 0) {
                    throw new OutOfMemoryError();
                }

                if(required > 2147483639) {
                    newLength = 0x7FFFFFFF;
                }
                else {
                    newLength = 2147483639;
                }
            }

            // Arrays.copyOf keeps the existing bytes and fills the new tail with zeros.
            this.buffer = Arrays.copyOf(current, newLength);
        }
    }

    // Writes the value big-endian.
    public final void writeInt(int value) {
        // Example: 0x01020304 stores the bytes 01 02 03 04 starting at count and advances count by
        // 4.
        this.ensureCapacity(this.count + 4);
        byte[] target = this.buffer;
        int position = this.count;
        target[position] = ((byte)(value >>> 24));
        target[position + 1] = ((byte)(value >>> 16));
        target[position + 2] = ((byte)(value >>> 8));
        target[position + 3] = ((byte)value);
        this.count = position + 4;
    }

    @Override
    public final synchronized void write(byte[] source, int offset, int length) {
        // Rejects a negative offset or length, and any range ending past source.length, before
        // anything is grown or copied.
        if(offset >= 0 && offset <= source.length && length >= 0 && offset + length - source.length <= 0) {
            this.ensureCapacity(this.count + length);
            System.arraycopy(source, offset, this.buffer, this.count, length);
            this.count += length;
            return;
        }

        throw new IndexOutOfBoundsException();
    }

    @Override
    public final synchronized void write(int value) {
        this.ensureCapacity(this.count + 1);
        // Only the low 8 bits of value are stored, as OutputStream.write(int) specifies.
        this.buffer[this.count] = ((byte)value);
        ++this.count;
    }
}
