/*
 * Continuation for SuspendStateMachine5 that, on resume, stores the result, sets the top bit of
 * state, and calls owner.execute with false and itself. The machine, saved and flag fields are not
 * set here.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendResumer extends ContextualContinuation {
    public SuspendStateMachine5 machine;
    public SavedState saved;
    public boolean flag;
    public Object result;
    public int state;
    public final SuspendStateMachine5 owner;

    public SuspendResumer(final SuspendStateMachine5 owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.execute(false, this);
    }
}
