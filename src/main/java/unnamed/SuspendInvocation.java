/*
 * Continuation frame for a suspend call in SuspendParent. When resumed, it stores the result,
 * marks the label, and calls the owner's execute again with itself, so execute can continue from
 * the saved label.
 */
package unnamed;

public final class SuspendInvocation extends ContextualContinuation {
    public FlowChannel channel;
    public FlowCollector4 collector;
    public Object result;
    public int label;
    public final SuspendParent owner;

    public SuspendInvocation(SuspendParent suspendParent, ContextualContinuation continuation) {
        super(continuation);
        this.owner = suspendParent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the high bit marks the call as being resumed
        this.label |= Integer.MIN_VALUE;
        // Null is passed for the first argument because on resume execute reads its state from
        // this frame.
        return this.owner.execute(null, this);
    }
}
