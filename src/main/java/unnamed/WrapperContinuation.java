/*
 * Holds the saved state of a suspended SuspendOwner.process call. Resuming stores the result, sets
 * the sign bit of label while keeping its other bits, then calls process again with null and this
 * object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class WrapperContinuation extends ContextualContinuation
{
    Object L$0;
    Object L$1;
    Object L$2;
    public Object result;
    int label;
    public final SuspendOwner owner;

    public WrapperContinuation(final SuspendOwner owner, final Continuation<? super WrapperContinuation> coroutineContinuation2) {
        this.owner = owner;
        super(coroutineContinuation2);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendOwner.process(this.owner, null, this);
    }
}
