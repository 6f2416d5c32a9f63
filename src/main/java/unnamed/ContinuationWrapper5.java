/*
 * Continuation frame for a StateHolder6 suspend call: on resumption it saves the result, sets the
 * sign bit of label, and calls the owner's resume with itself as the continuation.
 */
package unnamed;

import unnamed.resuming.StateHolder6;

public final class ContinuationWrapper5 extends ContextualContinuation {
    public Object first;
    public int label;
    public final StateHolder6 owner;
    public Object result;

    public ContinuationWrapper5(StateHolder6 stateHolder6, ContextualContinuation contextualContinuation) {
        super(contextualContinuation);
        this.owner = stateHolder6;
    }

    @Override // unnamed.ContextualContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
