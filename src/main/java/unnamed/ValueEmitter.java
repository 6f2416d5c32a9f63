package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending emit whose frame is FlowCollectorContinuation. */
public interface ValueEmitter {
    Object emit(Object value, Continuation<?> continuation);
}
