/*
 * Growable float buffer, where values is the backing array and size counts the used slots.
 */
package unnamed;

import java.util.Arrays;

public final class FloatArrayBuilder extends ArrayBuilderBase {
    public float[] values;
    public int size;

    /**
     * Returns only the first size floats as a new array, dropping unused capacity.
     */
    @Override
    public final Object copyValues() {
        return Arrays.copyOf(this.values, this.size);
    }

    /**
     * Grows to the larger of double the length and the request. A length of 4 asked for 5 gets 8,
     * and asked for 10 gets 10; a zero-length array gets exactly the request.
     */
    @Override
    public final void ensureCapacity(int newCapacity) {
        float[] array = this.values;

        if (array.length < newCapacity) {
            int doubledCapacity = array.length << 1;

            if (newCapacity >= doubledCapacity) {
                doubledCapacity = newCapacity;
            }

            this.values = Arrays.copyOf(array, doubledCapacity);
        }
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
