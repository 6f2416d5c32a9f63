/*
 * Holds the state of one suspended awaitFlingVelocity call. The fields keep the locals across
 * suspension, and each resume re-enters that function with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation extends ContinuationBase {

    public FlingController controller;
    public FlingState state;
    public FlingScope scope;
    public FlingJob job;
    public FlingState nextState;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so the function continues from the saved label
        // instead of starting again.
        this.label = this.label | 0x80000000;
        return FlingController.awaitFlingVelocity(null, null, null, null, null, 0L, this);
    }

    public SuspendCallContinuation(Continuation coroutineContinuation2) {
        super(coroutineContinuation2);
    }
}
