/*
 * Suspension state for LockedStore.read: it keeps a Mutex across suspension. On resume it records
 * the result and calls read again with itself.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;

public final class LockContinuation extends ContextualContinuation {
    public Mutex L$0;
    public Object result;
    public int label;
    public final LockedStore this$0;

    public LockContinuation(LockedStore lockedStore, ContextualContinuation continuation) {
        super(continuation);
        this.this$0 = lockedStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells read that this is a resumed call, not a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.read(this);
    }
}
