/*
 * Continuation that resumes FlowEmitDispatcher.emit after a suspension, keeping the result, label
 * and collector between calls.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation4 extends ContextualContinuation
{
    public Object result;
    public final FlowEmitDispatcher flow;
    public int label;
    public FlowCollector collector;
    
    public EmitContinuation4(final FlowEmitDispatcher flow, final Continuation coroutineContinuation2) {
        super(coroutineContinuation2);
        this.flow = flow;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit of label marks a resumption. emit is re-entered with a null value, so it
        // has to read its state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
