package unnamed.paging;

import kotlin.coroutines.Continuation;

/** Owner of the suspending load whose frame is LoadStateContinuation. */
public interface PagingLoader {
    Object load(boolean flag, Object argument, Continuation<?> continuation);
}
