/*
 * Subtracts each incoming float from a shared FloatRef and hands the new running value to the
 * wrapped callback, so several callers share one accumulator.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DecrementCallback implements Function1 {
    public final byte type;
    public final Function1 callback;
    public final FloatRef target;

    public DecrementCallback(FloatRef floatRef, Function1 function1, byte b) {
        this.type = b;
        this.target = floatRef;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte b = this.type;
        Function1 function1 = this.callback;
        FloatRef floatRef = this.target;
        // Both branches do the same work, so the type byte does not change the result.
        switch (b) {
            case 0:
                float f = ((Float) obj).floatValue();
                // The compound assignment stores and passes the new value; with value 10 and an
                // argument of 3, the ref becomes 7 and 7 is passed.
                function1.invoke(Float.valueOf(floatRef.value -= f));
                break;
            default:
                float f3 = ((Float) obj).floatValue();
                function1.invoke(Float.valueOf(floatRef.value -= f3));
                break;

        }
        return Unit.INSTANCE;
    }
}
