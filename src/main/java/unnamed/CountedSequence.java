/*
 * A sequence view made of a source sequence and a non-negative count. Further drops fold into one
 * count, so chained drops do not stack wrappers unless the sum overflows.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class CountedSequence implements Sequence, dp5 {
    public final int count;

    public final Sequence source;

    public CountedSequence(Sequence sequence, int i) {
        this.source = sequence;
        this.count = i;
        // A negative count is rejected here, so every instance holds count >= 0.
        if (i < 0) {
            throw new IllegalArgumentException("count must be non-negative, but was " + i + '.');
        }
    }

    @Override
    public final Sequence drop(int i) {
        int i2 = this.count;
        // Example: with count 2, drop(5) gives a new CountedSequence over the same source with
        // count 7.
        int i3 = i2 + i;
        // On overflow wrap this sequence instead of adding up the counts
        return i3 < 0 ? new CountedSequence(this, i) : new CountedSequence(this.source, i3);
    }

    @Override
    public final Iterator iterator() {
        // Iteration is delegated to a ModalIterator that receives this instance.
        return new ModalIterator(this);
    }

    @Override
    public final Sequence take() {
        int i = this.count;
        int i2 = i + 3;
        // Builds shi over the source with count and count + 3. If count + 3 overflows to a
        // negative, it wraps this sequence in tti instead.
        return i2 < 0 ? new tti(this) : new shi(this.source, i, i2);
    }
}
