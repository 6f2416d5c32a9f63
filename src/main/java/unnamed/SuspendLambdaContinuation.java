/*
 * Continuation for Suspender.process. When resumed, it stores the result, sets the top bit of
 * suspendState and calls process again with itself. The other fields keep values across
 * suspension.
 */
package unnamed;

public final class SuspendLambdaContinuation extends ContextualContinuation {
    public final Suspender owner;
    public Object result;
    public int suspendState;
    public long lastLong;
    public boolean flag;
    public AutoCloseable closeable;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= 0x80000000;
        return this.owner.process(0L, false, this);
    }

    public SuspendLambdaContinuation(Suspender suspender, ContextualContinuation contextualContinuation) {
        super(contextualContinuation);
        this.owner = suspender;
    }
}
