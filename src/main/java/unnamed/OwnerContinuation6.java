/*
 * Suspension state for AccountApi.awaitResult. On resume it stores the result, sets label's sign
 * bit to flag the resumed call, and calls awaitResult again with itself.
 */
package unnamed;

public final class OwnerContinuation6 extends ContextualContinuation {
    public final AccountApi owner;
    int label;
    public Object result;

    public OwnerContinuation6(AccountApi owner, ContextualContinuation contextualContinuation) {
        super(contextualContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitResult(this);
    }
}
