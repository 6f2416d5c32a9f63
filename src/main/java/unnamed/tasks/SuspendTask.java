package unnamed.tasks;

import kotlin.coroutines.Continuation;

/** Owner of the suspending execute whose frame is SuspendContinuation5 (SuspendTask names a byte-kind suspend lambda elsewhere). */
public interface SuspendTask {
    Object execute(Object first, Object second, Continuation<?> continuation);
}
