/*
 * Continuation state for a suspended FlaggedTask.execute call. On resumption it stores the result,
 * sets the sign bit of labelBits, and calls execute again with placeholder arguments and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlaggedContinuation extends ContinuationBase {
    public boolean flag;
    public Object result;
    public int labelBits;
    public final FlaggedTask owner;

    public FlaggedContinuation(FlaggedTask flaggedTask, Continuation continuation) {
        super(continuation);
        this.owner = flaggedTask;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.execute(null, 0, null, 0, 0, 0, this);
    }
}
