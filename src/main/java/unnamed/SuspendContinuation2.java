/*
 * Continuation frame for CoroutineHelpers.continueWith: invokeSuspend stores the result, sets
 * label's top bit and re-enters continueWith, while the spill fields hold locals.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation2 extends ContinuationBase {
    public Object spill0;
    public Object spill1;
    public Object spill2;
    public Object result;
    public int label;

    public SuspendContinuation2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return CoroutineHelpers.continueWith(null, null, this);
    }
}
