/*
 * Continuation for StructuredKeyProvider.performRequest. invokeSuspend records the resumed value,
 * sets the sign bit of label, and re-enters performRequest with this object, returning its result
 * unwrapped.
 */
package unnamed;

public final class RepositoryContinuation extends ContextualContinuation {
    int label;
    public FlowHandle flow;
    public Object result;
    public final StructuredKeyProvider repository;

    public RepositoryContinuation(StructuredKeyProvider repository, ContextualContinuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return repository.performRequest(null, (ContextualContinuation)this);
    }
}
