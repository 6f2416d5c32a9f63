/*
 * Continuation frame for Coordinator.execute, whose first, second and token fields hold state
 * across a suspension. invokeSuspend stores the resumed value, sets the top bit of stateBits, and
 * calls execute again with null arguments and this frame.
 */
package unnamed;

public final class RequestSuspendContinuation extends ContextualContinuation {
    public Object first;
    public Object second;
    public Token token;
    public Object result;
    public int stateBits;
    public final Coordinator owner;

    public RequestSuspendContinuation(Coordinator coordinator, ContextualContinuation continuation) {
        super(continuation);
        this.owner = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
