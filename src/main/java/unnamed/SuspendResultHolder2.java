/*
 * Continuation frame for a suspending call. On resume it stores the result, sets the sign bit of
 * state while keeping the other bits, and re-enters ReflectTypes.settleAll with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendResultHolder2 extends ContextualContinuation {

    public TimeoutScope owner;
    public Phase target;
    public Object result;
    public int state;

    public SuspendResultHolder2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return ReflectTypes.settleAll(null, null, this);
    }

}
