package unnamed.executing;

import kotlin.coroutines.Continuation;

/** Owner of the suspending execute whose frame is SuspendingInvocation (the tree's RequestExecutor is a Cronet engine interface without it). */
public interface RequestExecutor {
    Object execute(Object first, Object second, Continuation<?> continuation);
}
