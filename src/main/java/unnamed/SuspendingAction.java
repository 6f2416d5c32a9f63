package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending execute whose frame is SuspendWrapper2. */
public interface SuspendingAction {
    Object execute(Object argument, Continuation<?> continuation);
}
