/*
 * The continuation for AccountRepository.load. Resuming stores the value in result, marks label
 * and calls load again with this continuation.
 */
package unnamed;

public final class CoroutineContinuation extends ContextualContinuation {
    public Object result;
    int label;
    public final AccountRepository owner;

    public CoroutineContinuation(AccountRepository accountRepository, ContextualContinuation contextualContinuation) {
        super(contextualContinuation);
        this.owner = accountRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit of label and keeps its low bits as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
