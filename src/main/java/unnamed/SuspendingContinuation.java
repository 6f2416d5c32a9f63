/*
 * Resumes a suspended call to the owner's load function. Each time it is resumed, it records the
 * value it resumed with and flags its label, then calls load again with itself as the
 * continuation. load can then continue its state machine from the stored label and result instead
 * of starting a fresh call.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends ContinuationBase {
    public ValueSetterLambda context;
    public Object result;
    int label;
    public final TokenRepository owner;

    public SuspendingContinuation(TokenRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label to mark the call as a resumption while keeping the lower bits,
        // which hold the suspension point.
        this.label |= 0x80000000;
        return this.owner.load(null, this);
    }
}
