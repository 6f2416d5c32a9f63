/*
 * A continuation frame for a suspending cancelPending call on a PlaybackHandler. When resumed, it
 * stores the result, sets the sign bit of suspendIndex and calls cancelPending again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class OwnerContinuation10 extends ContinuationBase {
    public Object result;
    public int suspendIndex;
    public final PlaybackHandler handler;

    public OwnerContinuation10(PlaybackHandler handler, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is forced on; the other bits of suspendIndex are kept.
        this.suspendIndex |= 0x80000000;
        return this.handler.cancelPending(this);
    }
}
