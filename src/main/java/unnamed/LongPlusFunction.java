/*
 * Shared function reference that adds two numbers: invoke widens both through Number.longValue, so
 * Integer arguments also work, and the sum wraps on long overflow.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LongPlusFunction extends FunctionReference2 implements Function2 {
    public static final LongPlusFunction LONG_PLUS = new LongPlusFunction(2, long.class, "plus", "plus(J)J", 0);

    @Override
    public final Object invoke(Object param, Object param2) {
        long longValue = ((Number) param).longValue();
        return ((Number) param2).longValue() + longValue;
    }

    public LongPlusFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
