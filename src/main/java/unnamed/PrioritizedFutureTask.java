/*
 * A FutureTask that orders itself for a priority queue and logs failures through the logger of the
 * scheduler's owner. Each task takes the next value from TaskScheduler.SEQUENCE at construction.
 * compareTo puts tasks with mShouldExceptionRethrow set ahead of the others, and otherwise orders
 * by that sequence, so tasks of equal priority run in creation order.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedFutureTask<V> extends FutureTask<V> implements Comparable<PrioritizedFutureTask<?>> {
    public final long mSequence;
    public final TaskScheduler mTaskWorker;
    public final String mErrorMessage;
    public final boolean mShouldExceptionRethrow;

    public PrioritizedFutureTask(TaskScheduler scheduler, Callable<V> callable, boolean shouldExceptionRethrow) {
        super(callable);
        this.mSequence = TaskScheduler.SEQUENCE.getAndIncrement();
        this.mTaskWorker = scheduler;
        this.mErrorMessage = "Task exception on worker thread";
        this.mShouldExceptionRethrow = shouldExceptionRethrow;
        // Reaching Long.MAX_VALUE is logged as an error, but the task is still created.
        if (this.mSequence == Long.MAX_VALUE) {
            bio measurement = (bio) scheduler.owner;
            Logger5 errorLog = measurement.getLogger();
            bio.checkInitialized(errorLog);
            errorLog.error.log("Tasks index overflow");
        }
    }

    @Override
    public final int compareTo(PrioritizedFutureTask<?> task) {
        PrioritizedFutureTask<?> anotherTask;
        anotherTask = task;
        // A task with the flag set compares as smaller, so it comes first. For example, flag true
        // with sequence 9 comes before flag false with sequence 2.
        if (this.mShouldExceptionRethrow != anotherTask.mShouldExceptionRethrow) {
            return this.mShouldExceptionRethrow ? -1 : 1;
        } else if (this.mSequence < anotherTask.mSequence) {
            return -1;
        } else {
            if (this.mSequence > anotherTask.mSequence) {
                return 1;
            } else {
                // Equal sequences mean two tasks took the same counter value. This is logged as a
                // warning and the two compare as equal.
                bio measurement = (bio) this.mTaskWorker.owner;
                Logger5 errorLog = measurement.getLogger();
                bio.checkInitialized(errorLog);
                errorLog.warning.log(this.mSequence, "Two tasks share the same index. index");
                return 0;
            }
        }
    }

    @Override
    public final void setException(Throwable t) {
        bio measurement = (bio) this.mTaskWorker.owner;
        Logger5 errorLog = measurement.getLogger();
        bio.checkInitialized(errorLog);
        // FutureTask calls this when the task throws. The error is logged first, then stored, so
        // get() rethrows it wrapped in an ExecutionException.
        errorLog.error.log(t, this.mErrorMessage);
        super.setException(t);
    }

    public PrioritizedFutureTask(TaskScheduler scheduler, Runnable runnable, boolean shouldExceptionRethrow, String errorMessage) {
        // The Runnable form completes with a null result and takes its log message from the
        // caller.
        super(runnable, null);
        this.mSequence = TaskScheduler.SEQUENCE.getAndIncrement();
        this.mTaskWorker = scheduler;
        this.mErrorMessage = errorMessage;
        this.mShouldExceptionRethrow = shouldExceptionRethrow;
        if (this.mSequence == Long.MAX_VALUE) {
            bio measurement = (bio) scheduler.owner;
            Logger5 errorLog = measurement.getLogger();
            bio.checkInitialized(errorLog);
            errorLog.error.log("Tasks index overflow");
        }
    }
}
