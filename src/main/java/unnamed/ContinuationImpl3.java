/*
 * Holds the suspend state for one AwaitSupport.await call: invokeSuspend stores the resumed
 * result, sets the sign bit of label, and re-enters await with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationImpl3 extends ContextualContinuation {

    public TimeoutScope continuation;

    public int label;
    public Object result;

    public ContinuationImpl3(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 1 << 31;
        return AwaitSupport.await(null, this);
    }
}
