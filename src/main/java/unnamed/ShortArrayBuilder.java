/*
 * Growable short buffer: position counts the filled slots, ensureCapacity enlarges buffer, and
 * copyValues returns only the filled prefix.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends ArrayBuilderBase {
    public short[] buffer;
    public int position;

    @Override
    public final int getSize() {
        return this.position;
    }

    @Override
    public final void ensureCapacity(int i) {
        int required = i;
        short[] current = this.buffer;
        if (current.length < required) {
            // Grows to the larger of double the length and the request. A length of 10 with 15
            // needed gives 20; with 25 needed it gives 25.
            int doubled = current.length << 1;
            if (required >= doubled)
                doubled = required;
            this.buffer = Arrays.copyOf(current, doubled);
        }
    }

    @Override
    public final Object copyValues() {
        short[] array = Arrays.copyOf(buffer, position);
        return array;
    }

    public ShortArrayBuilder() {
    }
}
