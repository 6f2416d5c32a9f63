package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending runStep whose frame is SuspendResumeContinuation. */
public interface StepRunner {
    Object runStep(Object argument, Continuation<?> continuation);
}
