/*
 * Continuation that resumes a suspended call on its owner: it stores the result and re-enters
 * continueWith with itself.
 */
package unnamed;

public final class ResumableContinuation extends ContextualContinuation {
    public int label;
    public final ContinuationOwner owner;
    public Object result;

    public ResumableContinuation(ContinuationOwner owner, ContextualContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.continueWith(this);
    }
}
