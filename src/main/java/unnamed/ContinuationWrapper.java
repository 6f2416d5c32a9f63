/*
 * Continuation that, when resumed, stores the result, flags label and re-enters owner.emit with
 * itself as the continuation.
 */
package unnamed;

public final class ContinuationWrapper extends ContextualContinuation {
    public Object result;
    int label;
    public final kotlinx.coroutines.flow.FlowCollector owner;

    public ContinuationWrapper(kotlinx.coroutines.flow.FlowCollector flowCollector3, ContextualContinuation continuationImpl) {
        super(continuationImpl);
        this.owner = flowCollector3;
    }

    @Override // unnamed.ContextualContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets label's sign bit while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
