/*
 * Continuation for a suspended call to the owner's execute, holding its resume state in public
 * fields. invokeSuspend stores the resumed value, marks the flags, and calls execute again with
 * this object as the last argument and null for the other three.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The implementation of the Continuation interface to pass into the state machine.
 */
public final class SuspendContinuation16 extends ContextualContinuation {
    public final FlowHolder owner;
    public int resultFlags;
    public ShutdownTask delegate;
    public Object result;
    public int[] labels;

    public SuspendContinuation16(FlowHolder flowHolder, ContextualContinuation continuation) {
        super(continuation);
        owner = flowHolder;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of resultFlags, leaving the lower bits as they were, before execute is
        // called again.
        resultFlags |= Integer.MIN_VALUE;
        return owner.execute(null, null, null, this);
    }
}
