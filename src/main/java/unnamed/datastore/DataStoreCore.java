package unnamed.datastore;

import kotlin.coroutines.Continuation;

/** Owner of the suspending loadData whose frame is StateContinuation. */
public interface DataStoreCore {
    Object loadData(boolean flag, Continuation<?> continuation);
}
