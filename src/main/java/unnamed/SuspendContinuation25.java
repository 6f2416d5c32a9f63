/*
 * Continuation object for a suspending replaceAndRun on CancellableJobRunner, holding the saved
 * Deferred and the state label. invokeSuspend stores the result, sets the sign bit of label to
 * mark a resume, and calls back into replaceAndRun with itself so the call continues from its
 * saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Deferred;

public final class SuspendContinuation25 extends ContinuationBase {
    public Deferred L$0;
    public Object lastResult;
    int label;
    public final CancellableJobRunner this$0;

    public SuspendContinuation25(CancellableJobRunner $super, Continuation $completion) {
        super($completion);
        this$0 = $super;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        this.label |= Integer.MIN_VALUE;
        return this$0.replaceAndRun(null, this);
    }
}
