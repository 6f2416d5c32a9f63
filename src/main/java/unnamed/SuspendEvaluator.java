package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending evaluate whose frame is ResumeContinuation2. */
public interface SuspendEvaluator {
    Object evaluate(Object argument, boolean flag, Continuation<?> continuation);
}
