/*
 * Continuation for a flow emit: on resume it stores the result, sets the top bit of state, and
 * calls emit again on the stored FlowCollector with a null value and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation2 extends ContextualContinuation {
    public Object result;
    public int state;
    public final kotlinx.coroutines.flow.FlowCollector flow;

    public EmitContinuation2(final kotlinx.coroutines.flow.FlowCollector flow, final Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
