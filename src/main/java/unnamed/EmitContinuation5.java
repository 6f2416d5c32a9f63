/*
 * Suspended frame for owner.emit: collector and innerFlow keep state across suspension, and
 * invokeSuspend re-enters emit with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation5 extends ContextualContinuation {
    public Object result;
    public int label;
    public final FlowOwner owner;
    public FlowCollector collector;
    public ViewStateEvent innerFlow;

    public EmitContinuation5(FlowOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label lets emit tell this resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
