package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending fling whose frame is ResumeContinuation6. */
public interface NestedScrollNode {
    Object fling(long velocity, Continuation<?> continuation);
}
