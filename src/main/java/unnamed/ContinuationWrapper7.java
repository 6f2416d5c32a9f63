/*
 * Resumption state for BalanceRepository.fetch. invokeSuspend stores the resumed value, sets the
 * top bit of label without clearing its other bits, then calls fetch again with itself.
 */
package unnamed;

public final class ContinuationWrapper7 extends ContextualContinuation {
    public Object result;
    int label;
    public final BalanceRepository repository;

    public ContinuationWrapper7(BalanceRepository balanceRepository, ContextualContinuation continuation) {
        super(continuation);
        this.repository = balanceRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetch(null, this);
    }
}
