/*
 * A continuation for a suspend call on SuspendParent. On resumption it saves the value, sets the
 * top bit of label, and re-enters parent.execute with null and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class RetrySuspendContinuation extends ContinuationBase {

    public final SuspendParent parent;
    public SuspendOwner owner;
    public Object result;
    public int label;

    public RetrySuspendContinuation(SuspendParent parent, Continuation completion) {
        super(completion);
        this.parent = parent;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // intact.
        this.label |= Integer.MIN_VALUE;
        return this.parent.execute(null, this);
    }
}
