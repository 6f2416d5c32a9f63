package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending run whose frame is SuspendingWrapper. */
public interface StateMachine {
    Object run(Continuation<?> continuation);
}
