/*
 * Holds the suspended state of CoroutineFutures.awaitWithTimeout and re-enters that function with
 * this continuation when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AwaitTimeoutContinuation extends ContinuationBase {
    public int label;
    public Object result;

    public AwaitTimeoutContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label on each resume, before awaitWithTimeout is re-entered.
        label |= 0x80000000;
        return CoroutineFutures.awaitWithTimeout(0L, this, null);
    }
}
