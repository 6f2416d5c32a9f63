/*
 * Continuation for SuspendTask.execute. Resuming saves the result, sets the top bit of label to
 * mark a resume, and re-enters execute with itself, passing null for both other arguments.
 */
package unnamed;

import unnamed.tasks.SuspendTask;

public final class SuspendContinuation5 extends ContinuationBase {
    public final SuspendTask owner;
    public Object result;
    public int label;
    public ScopeReceiver continuation;

    public SuspendContinuation5(SuspendTask task, ContinuationBase continuation) {
        super(continuation);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
