package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending steps whose frames are ResumeContinuation5, SuspendLambdaContinuation and ListSuspendContinuation. */
public interface Suspender {
    Object r(long value, Object argument, Continuation<?> continuation);

    Object process(long value, boolean flag, Continuation<?> continuation);

    Object process(Object argument, int from, int to, Object extra, Continuation<?> continuation);
}
