/*
 * Continuation state for Holder2.loadAsync, keeping a response, the resume result and a label
 * between suspensions.
 */
package unnamed;

import unnamed.loading.Holder2;
import kotlin.coroutines.Continuation;

public final class ResumableContinuation5 extends ContinuationBase {

    public ApiResponse response;
    public Object result;
    int label;
    public final Holder2 owner;

    public ResumableContinuation5(Holder2 loader, Continuation continuation) {
        super(continuation);
        this.owner = loader;
    }

    /**
     * Saves the resume result and sets the top bit of label, then re-enters loadAsync with a null
     * argument and this continuation.
     */
    @Override
    public final Object invokeSuspend(Object arg1) {
        this.result = arg1;
        this.label |= 0x80000000;
        return this.owner.loadAsync(null, this);
    }
}
