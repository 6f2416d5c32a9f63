/*
 * Continuation for NestedScrollCoordinator.dispatchPostFling, holding its label and resumed value
 * while suspended.
 */
package unnamed;

public final class PollingContinuation extends ContextualContinuation {
    public int label;
    public final NestedScrollCoordinator owner;
    public Object result;

    public PollingContinuation(NestedScrollCoordinator nestedScrollCoordinator, ContextualContinuation contextualContinuation) {
        super(contextualContinuation);
        this.owner = nestedScrollCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks a resumed call before dispatchPostFling is re-entered with a
        // zero argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatchPostFling(0L, this);
    }
}
