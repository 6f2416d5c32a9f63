/*
 * Suspension frame for WalletRepository.resolveToken that keeps a String and an Asset across
 * suspensions. invokeSuspend saves the result, sets the high bit of label and re-enters
 * resolveToken with this frame.
 */
package unnamed;

public final class StringStateContinuation extends ContextualContinuation {
    public String L$0;
    public Asset L$1;
    public Object result;
    int label;
    public final WalletRepository this$0;

    public StringStateContinuation(WalletRepository repository, ContextualContinuation continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveToken(null, this);
    }
}
