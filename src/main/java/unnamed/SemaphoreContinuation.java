package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.sync.Semaphore;

/**
 * Continuation state for a suspended GuardedTask.execute call that also carries a Semaphore field
 * for the owner. On resumption it stores the result, sets the sign bit of labelBits, and calls
 * execute again with itself.
 */
public final class SemaphoreContinuation extends ContinuationBase {
    public Object result;
    public Semaphore semaphore;
    public int labelBits;
    public final GuardedTask owner;

    public SemaphoreContinuation(GuardedTask guardedTask, Continuation continuation) {
        super(continuation);
        this.owner = guardedTask;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
