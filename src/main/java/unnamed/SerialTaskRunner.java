/*
 * Runs posted tasks one at a time, in submission order, on a single worker thread from
 * NamedThreadFactory, each wrapped in a DelayedRunnable. A rejected submission, as after executor
 * shutdown, is logged through the ErrorReporter instead of being thrown to the caller.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import kotlin.jvm.functions.Function0;

public final class SerialTaskRunner implements TaskRunner {

    public final ExecutorService executor;

    public final ErrorReporter errorLogger;

    public SerialTaskRunner(ErrorReporter errorReporter) {
        ExecutorService executorService = Executors.newSingleThreadExecutor(new NamedThreadFactory((byte) 0));
        this.errorLogger = errorReporter;
        this.executor = executorService;
    }

    public final void post(Function0 task) {
        try {
            executor.execute(new DelayedRunnable(task, (byte) 2));
        } catch (RejectedExecutionException e) {
            errorLogger.log("Failed to process native state update.", e);
        }
    }

}
