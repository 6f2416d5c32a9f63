/*
 * Continuation that, when resumed, stores the result, sets the top bit of label, and calls
 * owner.run again with itself so the task continues.
 */
package unnamed;

public final class CoroutineResumer extends ContextualContinuation {
    public Object result;
    int label;
    public final ResumableTask owner;

    public CoroutineResumer(ResumableTask owner, ContextualContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.run(0, this);
    }
}
