/*
 * Continuation state for AccountApi.join. On resume it stores the result, sets the sign bit of
 * label while keeping the lower bits, and calls owner.join again with null arguments and itself.
 */
package unnamed;

public final class JoinContinuation extends ContextualContinuation {
    public String name, tag;
    public Object result;
    int label;
    public final AccountApi owner;

    public JoinContinuation(AccountApi accountApi, ContextualContinuation continuation) {
        super(continuation);
        owner = accountApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return owner.join(null, null, this);
    }
}
