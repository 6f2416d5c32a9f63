package unnamed.flows;

import kotlin.coroutines.Continuation;

/** Owner of the suspending emitIndexed whose frame is SuspendContinuation18 (Holder names ~29 unrelated things in the tree). */
public interface Holder {
    Object emitIndexed(Object value, Continuation<?> continuation);
}
