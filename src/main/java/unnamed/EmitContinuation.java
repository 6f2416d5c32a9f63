/*
 * Continuation for an emit call on a FlowOwner. When resumed, it records the result, sets the
 * label's sign bit and re-enters upstream.emit, returning whatever that call returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContextualContinuation
{
    public Object result;
    public int label;
    public final FlowOwner upstream;
    public FlowCollector collector;

    public EmitContinuation(final FlowOwner upstream, final Continuation coroutineContinuation2) {
        super(coroutineContinuation2);
        this.upstream = upstream;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.upstream.emit(null, this);
    }
}
