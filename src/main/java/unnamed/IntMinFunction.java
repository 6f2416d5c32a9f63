/*
 * Function reference to Math.min on ints, shared through the MIN singleton. invoke unboxes both
 * arguments as Number, so invoke(7, 3) returns 3, and an argument that is not a Number throws
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class IntMinFunction extends FunctionReference2 implements Function2 {
    public static final IntMinFunction MIN;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return Math.min(((Number) o).intValue(), ((Number) o2).intValue());
    }

    static {
        MIN = new IntMinFunction(2, Math.class, "min", "min(II)I", 1);
    }

    public IntMinFunction(int n, final Class clazz, String s, final String s2, int n2) {
        super(n, clazz, s, s2, n2);
    }
}
