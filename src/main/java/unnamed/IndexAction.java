/*
 * Deferred callback that passes a number derived from a fixed index to a Function1 and returns
 * Unit. Type 0 passes index - 1, type 1 passes index + 1, and every other type passes the index
 * unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexAction implements Function0 {
    public final byte type;
    public final Function1 callback;
    public final int index;

    public IndexAction(Function1 callback, int index, byte type) {
        this.type = type;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                // No bound is checked: index 0 passes -1, and Integer.MIN_VALUE wraps around to
                // Integer.MAX_VALUE.
                callback.invoke(index - 1);
                return Unit.INSTANCE;
            case 1:
                // Likewise unchecked, so Integer.MAX_VALUE wraps around to Integer.MIN_VALUE.
                callback.invoke(index + 1);
                return Unit.INSTANCE;
            case 2:
                callback.invoke(Integer.valueOf(index));
                return Unit.INSTANCE;
            case 3:
                callback.invoke(Integer.valueOf(index));
                return Unit.INSTANCE;
            case 4:
                callback.invoke(Integer.valueOf(index));
                return Unit.INSTANCE;
            case 5:
                callback.invoke(Integer.valueOf(index));
                return Unit.INSTANCE;
            case 6:
                callback.invoke(Integer.valueOf(index));
                return Unit.INSTANCE;
            case 7:
                callback.invoke(Integer.valueOf(index));
                return Unit.INSTANCE;
            default:
                callback.invoke(Integer.valueOf(index));
                return Unit.INSTANCE;
        }
    }
}
