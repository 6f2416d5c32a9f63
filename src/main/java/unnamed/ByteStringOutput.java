/*
 * Collects written bytes into a list of chunks plus one working buffer, and joins them into a
 * single ByteString on request. Writes fill buffer from position. When buffer is full,
 * ensureCapacity moves it into chunks and allocates a new one. flushTrailing moves a partly filled
 * tail in before toByteString joins everything. flushedCount plus position gives the total number
 * of bytes written. The public write, toString and toByteString methods lock the instance;
 * ensureCapacity and flushTrailing take no lock and rely on their callers.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.UnsafeByteOperations;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class ByteStringOutput extends OutputStream
{
    /**
     * Shared zero-length array that replaces buffer after flushTrailing hands a completely full
     * buffer to chunks, so this class does not write into the handed-over array again.
     */
    public static final byte[] EMPTY_BYTES;
    public final ArrayList chunks;
    public byte[] buffer;
    /**
     * Bytes already moved into chunks; position counts the bytes used in buffer.
     */
    public int flushedCount;
    public int position;
    /**
     * Lower bound for every newly allocated buffer.
     */
    public final short chunkSize;

    static {
        EMPTY_BYTES = new byte[0];
    }

    public ByteStringOutput() {
        this.chunkSize = 128;
        this.chunks = new ArrayList();
        this.buffer = new byte[128];
    }

    /**
     * Wraps the whole current buffer without copying, so it belongs only after buffer is full,
     * then allocates a buffer of at least n bytes. The new size is the largest of chunkSize, n and
     * half of everything flushed so far. For example, after three full 128-byte buffers
     * flushedCount is 384, so the next buffer gets 192 bytes and growth follows the total written.
     */
    public final void ensureCapacity(final int n) {
        this.chunks.add(UnsafeByteOperations.unsafeWrap(this.buffer));
        this.flushedCount += this.buffer.length;
        this.buffer = new byte[Math.max(this.chunkSize, Math.max(n, this.flushedCount >>> 1))];
        this.position = 0;
    }

    /**
     * Moves the written tail of buffer into chunks and resets position. A partly filled buffer is
     * copied to an exact-size array, so buffer can be reused from index 0 without changing the
     * chunk. A full buffer is wrapped as is and replaced by EMPTY_BYTES, because the chunk now
     * shares that array. With position 0 and a non-empty buffer nothing is added.
     */
    public final void flushTrailing() {
        final int position = this.position;
        final byte[] buffer = this.buffer;
        final int length = buffer.length;
        final ArrayList chunks = this.chunks;
        if (position < length) {
            if (position > 0) {
                final byte[] b = new byte[position];
                System.arraycopy(buffer, 0, b, 0, Math.min(buffer.length, position));
                chunks.add(UnsafeByteOperations.unsafeWrap(b));
            }
        }
        else {
            chunks.add(UnsafeByteOperations.unsafeWrap(buffer));
            this.buffer = ByteStringOutput.EMPTY_BYTES;
        }
        this.flushedCount += this.position;
        this.position = 0;
    }

    @Override
    public final String toString() {
        // The identity hash is taken outside the lock; only the size needs it, so flushedCount and
        // position are read together.
        final String hexString = Integer.toHexString(System.identityHashCode(this));
        synchronized (this) {
            return String.format("<ByteString.Output@%s size=%d>", hexString, new Object[] { this.flushedCount + this.position });
        }
    }

    /**
     * Flushes the tail first so chunks holds every written byte. It then joins the chunks with
     * ByteString.copyFrom, or returns ByteString.EMPTY when there are none. Writing may continue
     * afterwards, and a later call returns both the old and the new bytes.
     */
    public final synchronized ByteString toByteString() {
        this.flushTrailing();
        ArrayList chunks2 = null;
        if (this.chunks == null) {
            chunks2 = new ArrayList();
            final Iterator iterator = this.chunks.iterator();
            while (iterator.hasNext()) {
                chunks2.add(iterator.next());
            }
        }
        else {
            chunks2 = this.chunks;
        }
        return chunks2.isEmpty() ? ByteString.EMPTY : ByteString.copyFrom(chunks2);
    }

    @Override
    public final synchronized void write(final byte[] array, final int n, final int n2) {
        final int length = this.buffer.length;
        final int position = this.position;
        if (n2 <= length - position) {
            System.arraycopy(array, n, this.buffer, position, n2);
            this.position += n2;
        }
        else {
            final int n3 = this.buffer.length - position;
            System.arraycopy(array, n, this.buffer, position, n3);
            final int n4 = n2 - n3;
            this.ensureCapacity(n4);
            System.arraycopy(array, n + n3, this.buffer, 0, n4);
            this.position = n4;
        }
    }

    @Override
    public final synchronized void write(final int n) {
        if (this.position == this.buffer.length) {
            this.ensureCapacity(1);
        }
        this.buffer[this.position++] = (byte)n;
    }
}
