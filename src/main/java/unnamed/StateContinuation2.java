/*
 * Holds resume state for SearchRepository.query. invokeSuspend records the result, sets label's
 * top bit, and re-enters query passing itself.
 */
package unnamed;

public final class StateContinuation2 extends ContextualContinuation {
    public Object result;
    int label;
    public final SearchRepository owner;

    public StateContinuation2(final SearchRepository owner, final ContextualContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, so query must get what it needs from this object's saved
        // state.
        return this.owner.query(null, this);
    }
}
