/*
 * Holds resume state for a suspending call into SpanUtils.execute: invokeSuspend saves the resumed
 * value in result, marks suspendState and re-enters execute with this object as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CoroutineStateMachine extends ContinuationBase
{
    public FlowHandle flow;
    public FloatValue collector;
    public Object result;

    /**
     * The OR in invokeSuspend sets only the sign bit and leaves the lower bits as they were.
     */
    public int suspendState;

    @Override
    public final Object invokeSuspend(Object o)
    {
        this.result = o;
        // flag the state as resumed before re-entering the suspending call
        this.suspendState |= Integer.MIN_VALUE;
        return SpanUtils.execute(null, 0L, this);
    }

    public CoroutineStateMachine(Continuation continuation)
    {
        super(continuation);
    }
}
