package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending run whose frame is SuspendingContinuation2. */
public interface SheetDelegate {
    Object run(Continuation<?> continuation);
}
