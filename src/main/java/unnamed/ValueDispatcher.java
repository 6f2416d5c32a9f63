/*
 * Kotlin one-argument function that, by kind, either calls i1 on the target or passes a string
 * value to onInput, returning Unit in both cases.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueDispatcher implements Function1 {
    public final byte kind;
    public final InputSheetFragment target;

    public ValueDispatcher(InputSheetFragment target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke(Object value) {
        Object unit = Unit.INSTANCE;

        byte kind = this.kind;
        InputSheetFragment target = this.target;

        switch (kind) {
            case 0:
                ((Boolean) value).booleanValue();
                target.i1();
                return unit;
            default:
                target.onInput((String) value);
                return unit;
        }
    }
}
