/*
 * enqueue and submit each wrap their work in a ContinuationAdapter and pass it with the executor
 * to lastTask.f. The returned Task then becomes the new lastTask. Both steps happen under one
 * lock, so concurrent callers update lastTask one at a time.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

// Each enqueued piece of work is chained onto the previous task.
public final class SerialTaskExecutor implements Executor
{
    public final ExecutorService executor;
    public final Object lock;
    public Task lastTask;

    public SerialTaskExecutor(final ExecutorService executor) {
        this.lock = new Object();
        // lastTask starts non-null, so the first enqueue or submit has a task to call f on.
        this.lastTask = ComposeUtils2.forResult(null);
        this.executor = executor;
    }

    public final Task enqueue(final Runnable runnable) {
        synchronized (this.lock) {
            return this.lastTask = this.lastTask.f(this.executor, new ContinuationAdapter((byte) 17, runnable));
        }
    }

    public final Task submit(final Callable callable) {
        synchronized (this.lock) {
            return this.lastTask = this.lastTask.f(this.executor, new ContinuationAdapter((byte) 16, callable));
        }
    }

    /**
     * execute skips the lock and lastTask entirely, giving no ordering relative to work passed
     * through enqueue or submit.
     */
    @Override
    public final void execute(final Runnable runnable) {
        this.executor.execute(runnable);
    }
}
