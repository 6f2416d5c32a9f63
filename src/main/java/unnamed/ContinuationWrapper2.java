/*
 * Holds the saved state of a suspended SpacerComposable.await call; on resumption invokeSuspend
 * stores the result and re-enters await with this same object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

// Continuation state for a suspending call to SpacerComposable.await.
public final class ContinuationWrapper2 extends ContinuationBase {

    public Object result;

    public FlowHandle pendingFlow;

    public Constraints pendingJob;

    public DragState pendingSink;

    public int label;

    public ContinuationWrapper2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label stay
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return SpacerComposable.await(null, (long) 0, this);
    }
}
