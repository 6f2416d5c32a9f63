package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the semaphore-guarded suspending execute whose frame is SemaphoreContinuation. */
public interface GuardedTask {
    Object execute(Continuation<?> continuation);
}
