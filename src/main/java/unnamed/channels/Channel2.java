package unnamed.channels;

import kotlin.coroutines.Continuation;

/** Owner of the suspending processItems whose frame is IteratorContinuation (Channel2 names a settings controller, a storage state and an animator elsewhere). */
public interface Channel2 {
    Object processItems(Object items, Continuation<?> continuation);
}
