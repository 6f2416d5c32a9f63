/*
 * Adapts a one-argument function to a three-argument callback, and kind chooses the path. Kind 0
 * passes the function, the Throwable, the second argument and the CoroutineContext to
 * CancellableContinuationImpl.a and returns its result. Any other kind wraps the second argument's
 * position in an OffsetBox, passes it to the function and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class CallbackBridge implements TriFunction {

    public final byte kind;
    public final Function1 function;

    public CallbackBridge(Function1 function, byte kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte kind = this.kind;
        Function1 function1 = this.function;
        switch (kind) {
            case 0:
                return CancellableContinuationImpl.a(function1, (Throwable) obj, obj2, (CoroutineContext) obj3);
            default:
                function1.invoke(new OffsetBox(((InputChange) obj2).position));
                return Unit.INSTANCE;
        }
    }
}
