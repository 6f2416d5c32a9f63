package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation box for the owner's suspending run; holds the owner, the current state label and
 * the result storage.
 */
public final class SuspendingContinuation2 extends ContinuationBase {
    public final SheetDelegate owner;
    public Object result;
    int label;

    public SuspendingContinuation2(SheetDelegate dragDelegate, Continuation continuation) {
        super(continuation);
        this.owner = dragDelegate;
    }

    // Re-enters the owning task via its suspend point after a coroutine resume.
    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The result is stored before re-entry so run can read it; the sign bit marks this call as
        // resuming the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
