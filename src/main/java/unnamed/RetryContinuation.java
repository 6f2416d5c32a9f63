/*
 * Continuation state for Retrying.runWithRetry, holding the retry count, current job, callback and
 * last resumed result between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class RetryContinuation extends ContinuationBase {

    int label;
    public int retryCount;
    public SuspendLambda job;
    public Object result;

    public RetryContinuation(Continuation continuation) {
        super(continuation);
    }
    public Function1 onResult;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before runWithRetry is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return Retrying.runWithRetry(0, null, null, this);
    }
}
