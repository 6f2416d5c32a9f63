/*
 * Resumption frame for a suspending emit call on FlowEmitDispatcher.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends ContinuationBase {
    public int label;
    public final FlowEmitDispatcher this$0;
    public EmitState L$this;
    public Object result;

    public FlowEmitContinuation(FlowEmitDispatcher flowEmitDispatcher, Continuation continuation) {
        super(continuation);
        this.this$0 = flowEmitDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label marks this as a resumption, and emit is re-entered with a
        // null value and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
