/*
 * No-argument action that moves an Integer by range.step, clamps the result to the range and
 * passes it to the callback, returning Unit. Tags 0 and 2 step down and clamp at range.min. Tag 1
 * and every other tag step up and clamp at range.max.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClampedStepAction implements   Function0 {
    public final Function1 callback;
    public final Integer value;
    public final StepRange range;
    /**
     * Chooses the direction: 0 and 2 decrement, anything else increments.
     */
    public final byte tag;

    public ClampedStepAction(Function1 callback, Integer value, StepRange range, byte tag) {
        this.tag = tag;
        this.callback = callback;
        this.value = value;
        this.range = range;
    }

    @Override
    public final Object invoke() {
        switch (tag) {
            case 0: {
                // value is unboxed here, so it must not be null. Example: value 5, step 2, min 4
                // gives 3, which is clamped to 4.
                final int newValue = value.intValue() - range.step;
                // min is a byte, so the lower bound can only lie between -128 and 127.
                final byte min = range.min;
                final int coerced = newValue < min ? min : newValue;
                callback.invoke(coerced);
                return Unit.INSTANCE;
            }
            case 1: {
                // Example: value 9, step 2, max 10 gives 11, which is clamped to 10; value 7 gives
                // 9, which passes through.
                final int newValue = value.intValue() + range.step;
                final int max = range.max;
                final int coerced = newValue > max ? max : newValue;
                callback.invoke(coerced);
                return Unit.INSTANCE;
            }
            case 2: {
                final int newValue = value.intValue() - range.step;
                final byte min = range.min;
                final int coerced = newValue < min ? min : newValue;
                callback.invoke(coerced);
                return Unit.INSTANCE;
            }
            default: {
                final int newValue = value.intValue() + range.step;
                final int max = range.max;
                final int coerced = newValue > max ? max : newValue;
                callback.invoke(coerced);
                return Unit.INSTANCE;
            }
        }
    }
}
