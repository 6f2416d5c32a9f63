package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending handle and run calls whose frames are SuspendingCall and OwnerSuspendState. */
public interface SuspendHost {
    Object handle(Object argument, Continuation<?> continuation);

    Object run(Object first, Object second, Continuation<?> continuation);
}
