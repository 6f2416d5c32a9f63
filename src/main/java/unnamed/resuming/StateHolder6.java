package unnamed.resuming;

import kotlin.coroutines.Continuation;

/** Owner of the suspending resume whose frame is ContinuationWrapper5 (StateHolder6 names a back-stack transition state and a player elsewhere). */
public interface StateHolder6 {
    Object resume(Continuation<?> continuation);
}
