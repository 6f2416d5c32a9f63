/*
 * Holds the state of a suspended SnapshotSource.fetch call. On resume, invokeSuspend stores the
 * result, sets the top bit of suspendFlags and calls fetch again with this object and two null
 * arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FetchContinuation4 extends ContextualContinuation {
    public Object resultValue;
    public int suspendFlags;
    public TimeoutScope holder;
    public Phase handle;

    @Override
    public final Object invokeSuspend(final Object result)
    {
        resultValue = result;
        suspendFlags |= 0x8000_0000;
        return SnapshotSource.fetch(null, null, this);
    }

    public FetchContinuation4(Continuation completion) {
        super(completion);
    } }
