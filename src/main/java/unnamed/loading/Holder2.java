package unnamed.loading;

import kotlin.coroutines.Continuation;

/** Owner of the suspending loadAsync whose frame is ResumableContinuation5 (Holder2 names unrelated holders elsewhere). */
public interface Holder2 {
    Object loadAsync(Object argument, Continuation<?> continuation);
}
