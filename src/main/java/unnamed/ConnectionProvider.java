package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending withConnection call whose frame is ConnectionContinuation. */
public interface ConnectionProvider {
    Object withConnection(Object block, Continuation<?> continuation);
}
