package unnamed.rendering;

import kotlin.coroutines.Continuation;

/** Owner of the suspending renderFrame whose frame is SuspendedCallContinuation (RenderState names unrelated things in 13 files). */
public interface RenderState {
    Object renderFrame(long first, long second, Continuation<?> continuation);
}
