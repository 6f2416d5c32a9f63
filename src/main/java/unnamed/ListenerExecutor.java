/*
 * Runs a listener on an executor and logs, rather than propagates, any exception the executor
 * throws.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Level;

public final class ListenerExecutor {
    public static final LazyLogger LOGGER = new LazyLogger(ListenerExecutor.class, (byte) 1);
    public ulm runnableQueue;
    public boolean executed;

    public static void executeSafely(Runnable runnable, Executor executor) {
        try {
            // An Exception thrown by execute itself is logged at SEVERE, naming the runnable and
            // executor, and the caller sees no exception. A failure inside the runnable on another
            // thread is not caught here.
            executor.execute(runnable);
        } catch (Exception e) {
            LOGGER.getLoggerWithLock().logp(Level.SEVERE, "com.google.common.util.concurrent.ExecutionList", "executeListener",
                    StringBuilderFactory.concat("RuntimeException while executing runnable ", runnable.toString(), " with executor ", String.valueOf(executor)), e);
        }
    }
}
