package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation25 extends ContinuationBase {
    public JobTask L$0;
    public Object lastResult;
    int label;
    public final CancellableJobRunner this$0;

    public SuspendContinuation25(CancellableJobRunner $super, Continuation $completion) {
        this$0 = $super;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        // The sign bit of label tells replaceAndRun it is resuming this continuation, not starting
        // a new call.
        this.label |= Integer.MIN_VALUE;
        return this$0.replaceAndRun(null, this);
    }
}
