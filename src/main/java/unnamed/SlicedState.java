/*
 * State split into three long arrays that are copied, mixed and moved together; mixFrom applies
 * LongSliceOps.mix with the same round to each matching pair of slices.
 */
package unnamed;

import java.util.Arrays;

public class SlicedState {
    public final long[] sliceA;
    public final long[] sliceB;
    public final long[] sliceC;

    public SlicedState(SlicedState other) {
        // Copies exactly ten longs per slice, truncating longer arrays and zero-padding shorter
        // ones, so the copy shares no arrays with other.
        this.sliceA = Arrays.copyOf(other.sliceA, 0xA);
        this.sliceB = Arrays.copyOf(other.sliceB, 0xA);
        this.sliceC = Arrays.copyOf(other.sliceC, 0xA);
    }

    public final void mixFrom(SlicedState other, int round) {
        LongSliceOps.mix(round, this.sliceA, other.sliceA);
        LongSliceOps.mix(round, this.sliceB, other.sliceB);
        LongSliceOps.mix(round, this.sliceC, other.sliceC);
    }

    public void transposeInto(long[] input, long[] output) {
        // Delegates to Bitpacker.copyRange with the fixed arguments 0, 10 and 6.
        Bitpacker.copyRange(0, 10, 6, output, input);
    }

    public SlicedState(long[] sliceA, long[] sliceB, long[] sliceC) {
        this.sliceA = sliceA;
        this.sliceB = sliceB;
        this.sliceC = sliceC;
    }
}
