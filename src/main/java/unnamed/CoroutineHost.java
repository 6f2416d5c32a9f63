package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending load whose frame is SuspendContinuation6. */
public interface CoroutineHost {
    Object load(Object argument, String tag, Continuation<?> continuation);
}
