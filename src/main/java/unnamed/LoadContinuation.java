/*
 * Keeps the cursor and result for DelegatingStore.load between suspensions. Resuming stores the
 * result, sets the top bit of label and calls load again with this same object.
 */
package unnamed;

public final class LoadContinuation extends ContextualContinuation {
    public CacheEntry cursor;
    public Object result;
    int label;
    public final DelegatingStore owner;

    public LoadContinuation(DelegatingStore owner, ContextualContinuation continuation) {
        this.owner = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        PropertyReference[] properties = DelegatingStore.delegatedProperties;
        return this.owner.load(this);
    }
}
