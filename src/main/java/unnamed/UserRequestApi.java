package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending query whose frame is ResultContinuation. */
public interface UserRequestApi {
    Object query(Object first, Object second, boolean flag, Continuation<?> continuation);
}
