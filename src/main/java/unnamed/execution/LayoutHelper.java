package unnamed.execution;

import kotlin.coroutines.Continuation;

/** Owner of the suspending execute whose frame is ContinuationWrapper6 (LayoutHelper names a constraint-layout helper and camera config statics elsewhere). */
public interface LayoutHelper {
    Object execute(Object argument, Continuation<?> continuation);
}
