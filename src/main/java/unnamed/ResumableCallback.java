/*
 * Continuation for AccountRepository.execute: on resume it stores the result, sets label's sign
 * bit, and re-enters execute with null arguments and itself.
 */
package unnamed;

public final class ResumableCallback extends ContextualContinuation {
    public Object result;
    int label;
    public final AccountRepository outer;

    public ResumableCallback(final AccountRepository outer, final ContextualContinuation continuation2) {
        super(continuation2);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.execute(null, null, null, this);
    }
}
