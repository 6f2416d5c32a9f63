/*
 * An IntArrayValue subclass whose static initializer sets DEFAULT to a vector holding a copy of
 * the values 1, 0, 7.
 */
package unnamed;

import java.util.Arrays;

public final class IntVector extends IntArrayValue {
    static {
        DEFAULT = new IntVector(Arrays.copyOf(new int[]{1, 0, 7}, 3));
        // Created without being stored.
        new IntVector(Arrays.copyOf(new int[0], 0));
    }

    public IntVector(int[] values) {
        super(values);
    }

    public static final IntVector DEFAULT;
}
