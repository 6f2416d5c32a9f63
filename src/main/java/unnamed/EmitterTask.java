package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending emit whose frame is ResumeContinuation4. */
public interface EmitterTask {
    Object emit(Object value, Continuation<?> continuation);
}
