/*
 * Keeps one reusable byte array and one char array in each of four slots, with indexes 0 to 3, and
 * uses AtomicReferenceArray so that no locks are needed. A take empties its slot, so only one
 * caller holds a pooled buffer at a time. A new array is allocated when the slot is empty or its
 * buffer is too small.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class BufferPool {
    private static final int[] BYTE_SIZES = {8000, 8000, 2000, 2000};
    private static final int[] CHAR_SIZES = {4000, 4000, 200, 200};
    
    protected final AtomicReferenceArray<byte[]> byteBuffers;
    protected final AtomicReferenceArray<char[]> charBuffers;
    
    public BufferPool() {
        this.byteBuffers = new AtomicReferenceArray<>(4);
        this.charBuffers = new AtomicReferenceArray<>(4);
    }
    
    public final byte[] takeByteArray(int poolIndex) {
        int size = BYTE_SIZES[poolIndex];
        if (size <= 0) {
            size = 0;
        }
        
        // getAndSet hands ownership to this caller. A concurrent take on the same slot sees null
        // and allocates its own array.
        byte[] buffer = byteBuffers.getAndSet(poolIndex, null);
        if (buffer == null || buffer.length < size) {
            buffer = new byte[size];
        }
        return buffer;
    }
    
    public final char[] takeCharArray(int poolIndex, int requestedSize) {
        int minSize = CHAR_SIZES[poolIndex];
        // The request is raised to the slot's minimum. For example, asking for 50 chars at slot 2
        // yields at least 200.
        if (requestedSize < minSize) {
            requestedSize = minSize;
        }
        
        char[] buffer = charBuffers.getAndSet(poolIndex, null);
        if (buffer == null || buffer.length < requestedSize) {
            buffer = new char[requestedSize];
        }
        return buffer;
    }
    
    public final void releaseCharArray(int poolIndex, char[] buffer) {
        // Overwrites any buffer already in the slot. Any index outside 0 to 3 throws.
        charBuffers.set(poolIndex, buffer);
    }
}
