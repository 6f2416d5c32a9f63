/*
 * Turns each flow emission into one call of a no-argument callback; the value is cast to Set, so
 * another type throws ClassCastException, and is otherwise ignored, and emit never suspends.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

public final class CallbackCollector implements FlowCollector {
    public final Function0 callback;

    public CallbackCollector(Function0<Unit> function0) {
        this.callback = function0;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Set set = (Set) obj;
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
