/*
 * Continuation that keeps the state of one suspending PendingDatabaseTask.process call, with its
 * fields holding values across suspension points.
 */
package unnamed;

import one.mixin.android.db.pending.PendingDatabaseImp;

public final class SuspendingContinuation5 extends ContextualContinuation {
    public RuntimeException failure;
    public String tag;
    public PendingDatabaseImp database;
    public Object result;
    int label;
    public final PendingDatabaseTask owner;

    public SuspendingContinuation5(PendingDatabaseTask owner, ContextualContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters process with a null first argument and this
        // continuation.
        this.label |= Integer.MIN_VALUE;

        return owner.process(null, this);
    }
}
