/*
 * Continuation frame for PendingStore.runPending that keeps the database, key and error between
 * suspensions; on resume it stores the result, sets label's high bit and calls runPending with
 * itself.
 */
package unnamed;

import one.mixin.android.db.pending.PendingDatabaseImp;

public final class PendingDatabaseContinuation extends ContinuationBase {
    public final PendingStore owner;
    int label;
    public RuntimeException error;
    public Object result;
    public PendingDatabaseImp database;
    public String key;

    public PendingDatabaseContinuation(PendingStore owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runPending(null, this);
    }
}
