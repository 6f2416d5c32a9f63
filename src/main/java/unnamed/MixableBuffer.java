/*
 * Contract for position-based buffers that can be copied, mixed with coefficient arrays, split and
 * duplicated. The static helper supplies a default full-range copy.
 */
package unnamed;

public interface MixableBuffer {
    // Copies from position 0; bit 4 of flags selects the sync barrier
    static long copyRangeDefault(MixableBuffer buffer, MixableBuffer dest, int flags) {
        // Only the flag value 4 matters: flags 5 gives syncBarrier true, and flags 3 gives false.
        return buffer.copyRange(dest, 0L, (flags & 4) != 0);
    }

    long trimPosition(long position);

    void fillFloats(float[] values);

    long limitPosition(long position);

    MixableBuffer duplicateBuffer();

    long mapPosition(long position);

    boolean isEmpty();

    void mixInto(MixableBuffer dest, float[] coefficients);

    long getRemaining();

    long wrapPosition(long position);

    long copyFrom(MixableBuffer source, long byteCount);

    long advanceBytes(long bytes);

    androidx.compose.ui.geometry.Rect splitAt(MixableBuffer other, boolean syncBarrier);

    /**
     * copyRangeDefault always calls this with 0L as the second argument.
     */
    long copyRange(MixableBuffer repeatOp, long bytes, boolean syncBarrier);
}
