package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending acquire whose frame is SemaphoreAcquireContinuation. */
public interface SemaphoreGate {
    Object acquire(Continuation<?> continuation);
}
