/*
 * A continuation object that keeps one suspending call's progress (state, result and three
 * captured values) between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine4 extends ContextualContinuation {
    public int state;
    public BackupSettings collector;
    public SelectionListener flow;
    public TimeoutScope continuation;
    public Object result;

    public SuspendStateMachine4(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Stores the resumed value, sets the sign bit of state without changing its other bits,
        // then re-enters FutureUtils.resume with this object and nulls for the other arguments.
        this.state |= Integer.MIN_VALUE;
        return FutureUtils.resume(null, null, null, null, this);
    }
}
