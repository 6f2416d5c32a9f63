/*
 * Continuation frame for a suspending execute call on an EntityUpsertAdapter. On resumption it
 * stores the result and calls execute again with itself, so the callee continues from the saved
 * state.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import androidx.room.EntityUpsertAdapter;

public final class StateMachineContinuation2 extends ContextualContinuation
{
    public SqlConnection stateOwner;
    public Object savedArg;
    public Object suspendResult;
    public int labelState;
    public final EntityUpsertAdapter dispatcher;
    
    public StateMachineContinuation2(final EntityUpsertAdapter dispatcher, final Continuation coroutineContinuation2) {
        super(coroutineContinuation2);
        this.dispatcher = dispatcher;
    }
    
    @Override
    public final Object invokeSuspend(final Object suspendResult) {
        this.suspendResult = suspendResult;
        // Setting the sign bit marks the frame as resumed, so the callee can tell this reuse apart
        // from a fresh call.
        this.labelState |= Integer.MIN_VALUE;
        return this.dispatcher.execute(null, null, this);
    }
}
