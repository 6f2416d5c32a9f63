/*
 * Wraps a FutureTask together with the Dispatcher that owns it. Each get first calls
 * runIfCurrentThread. If the task is unfinished and the caller is a DispatcherThread of that same
 * dispatcher, the task runs inline instead of the caller blocking on it. cancel and the state
 * queries go straight to the task.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import unnamed.executors.Dispatcher;
import unnamed.executors.DispatcherThread;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class OwnedFuture implements Future {
    public final FutureTask task;
    public final Dispatcher owner;

    public OwnedFuture(FutureTask task, Dispatcher dispatcher) {
        this.task = task;
        this.owner = dispatcher;
    }

    public final void runIfCurrentThread() {
        if (!this.task.isDone()) {
            Thread currentThread = Thread.currentThread();
            DispatcherThread workerThread = currentThread instanceof DispatcherThread ? (DispatcherThread) currentThread : null;
            // A thread that is not a DispatcherThread compares as null, so it matches only a null
            // owner. FutureTask.run does nothing once the task has started or finished, so a task
            // the dispatcher also runs still executes at most once.
            if ((workerThread != null ? workerThread.dispatcher : null) == this.owner) {
                this.task.run();
            }
        }
    }

    @Override
    public final boolean cancel(boolean z) {
        return this.task.cancel(z);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        runIfCurrentThread();
        return this.task.get();
    }

    @Override
    public final boolean isCancelled() {
        return this.task.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.task.isDone();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        runIfCurrentThread();
        return this.task.get(j, timeUnit);
    }
}
