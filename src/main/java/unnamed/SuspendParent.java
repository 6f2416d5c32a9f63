package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending execute whose frames are SuspendInvocation and RetrySuspendContinuation. */
public interface SuspendParent {
    Object execute(Object argument, Continuation<?> continuation);
}
