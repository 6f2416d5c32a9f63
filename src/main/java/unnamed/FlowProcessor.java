package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending process calls whose frames are ProcessContinuation2 and SuspendContinuation12. */
public interface FlowProcessor {
    Object process(Continuation<?> continuation);

    Object process(long value, Continuation<?> continuation);
}
