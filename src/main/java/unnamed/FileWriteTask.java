package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending write whose frame is WriteContinuation. */
public interface FileWriteTask {
    Object write(Object argument, Continuation<?> continuation);
}
