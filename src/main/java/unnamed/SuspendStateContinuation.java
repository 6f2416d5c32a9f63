/*
 * Carries the saved state of a suspended call into StateOwner.resume. L$0 to L$2 and label keep
 * the saved values and the resume point, and invokeSuspend stores the result and re-enters resume
 * with this same object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateContinuation extends ContextualContinuation {
    Object L$0;
    Object L$1;
    Object L$2;
    public java.lang.Object result;
    int label;
    public final StateOwner owner;

    public SuspendStateContinuation(StateOwner stateOwner, Continuation<? super SuspendStateContinuation> coroutineContinuation2) {
        super(coroutineContinuation2);
        this.owner = stateOwner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, while the lower bits still hold the
        // resume point.
        this.label |= Integer.MIN_VALUE;
        return StateOwner.resume(this.owner, null, null, this);
    }
}
