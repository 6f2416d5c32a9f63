/*
 * Keeps the suspended state of BalanceRepository.fetch; on resume it stores the result, sets the
 * top bit of label, and calls fetch again with a null first argument and itself.
 */
package unnamed;

public final class SuspendContinuation26 extends ContextualContinuation {
    int label;
    public final BalanceRepository owner;
    public Object result;

    public SuspendContinuation26(BalanceRepository balanceRepository, ContextualContinuation continuation) {
        super(continuation);
        this.owner = balanceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
