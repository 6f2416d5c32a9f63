package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending execute whose frame is SuspendDelegate. */
public interface SuspendTarget {
    Object execute(Continuation<?> continuation);
}
