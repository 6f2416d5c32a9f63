package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending handle whose frame is SuspendContinuation7. */
public interface RequestHandler {
    Object handle(Object argument, Continuation<?> continuation);
}
