/*
 * Resumes a suspended collect call. On resumption it records the incoming result, marks the label
 * and re-enters FlowCollectHelper.collect with itself as the continuation, then reports
 * suspension.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContextualContinuation
{
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets only the sign bit and keeps the lower bits, so a label of 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        FlowCollectHelper.collect(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public CollectContinuation(final Continuation coroutineContinuation2) {
        super(coroutineContinuation2);
    }
}
