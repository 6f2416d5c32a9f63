package unnamed;

public final class ContinuationWrapper extends ContextualContinuation {
    public Object result;
    int label;
    public final FlowCollector3 owner;

    public ContinuationWrapper(FlowCollector3 flowCollector3, ContextualContinuation continuationImpl) {
        super(continuationImpl);
        this.owner = flowCollector3;
    }

    @Override // unnamed.ContextualContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
