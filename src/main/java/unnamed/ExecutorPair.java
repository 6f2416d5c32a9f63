/*
 * Immutable holder pairing an Executor with a TaskHandler, both fixed at construction.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorPair {
    public final Executor executor;
    public final TaskHandler taskHandler;

    public ExecutorPair(Executor executor, TaskHandler taskHandler) {
        this.executor = executor;
        this.taskHandler = taskHandler;
    }
}
