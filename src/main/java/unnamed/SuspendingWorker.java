/*
 * Continuation for a suspend call into SuspendWorkerSupport.execute. It holds the owner, a spilled
 * value, the last result and the state label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingWorker extends ContextualContinuation {
    public SuspendLambdaBase owner;
    public Object spilled;
    public Object result;
    public int label;

    public SuspendingWorker(Continuation coroutineContinuation2) {
        super(coroutineContinuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering execute, which receives only this
        // continuation and nulls for its other arguments.
        this.label |= 0x80000000;
        Object obj2 = SuspendWorkerSupport.execute(null, null, null, this);
        return obj2;
    }
}
