/*
 * Continuation state for a suspending AccountApi.request call. On resumption it stores the result
 * and re-enters request with itself, so the call can continue from its saved label.
 */
package unnamed;

public final class AccountApiContinuation extends ContextualContinuation {

    public Object result;

    int label;

    public CacheEntry frame;

    public final AccountApi owner;

    public AccountApiContinuation(AccountApi owner, ContextualContinuation contextualContinuation) {
        super(contextualContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on resumption because request reads the saved state and the
        // result from this continuation instead.
        return owner.request(null, this);
    }
}
