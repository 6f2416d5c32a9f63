package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending process whose frame is SuspendingContinuation5. */
public interface PendingDatabaseTask {
    Object process(Object argument, Continuation<?> continuation);
}
