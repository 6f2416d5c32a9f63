package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function2;

public interface SuspendTaskRunner {
    /**
     * completion is the continuation of the suspending caller.
     */
    Object execute(String taskName, Function2 taskBlock, ContinuationImpl completion);
}
