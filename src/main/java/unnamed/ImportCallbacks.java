package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending import steps whose frames are ResumableContinuation2/3, StateContinuation3, SuspendContinuation8, SuspendPipeline and ContinuationImpl2. */
public interface ImportCallbacks {
    Object load(Object argument, Continuation<?> continuation);

    Object process(Object argument, Continuation<?> continuation);

    Object process(String prefix, String suffix, String body, Continuation<?> continuation);

    Object execute(Continuation<?> continuation);

    Object runStep(Object argument, Continuation<?> continuation);

    Object runImport(Object argument, Object key, Continuation<?> continuation);
}
