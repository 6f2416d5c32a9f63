/*
 * Worker that runs tasks one at a time on the thread that calls it. Each task goes into a priority
 * queue as a QueueItem carrying its due time and a sequence number. workCounter works as a
 * trampoline guard: the caller that finds it at zero drains the queue, and later callers only add
 * items. Disposing stops the draining and clears the queue.
 */
package unnamed;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class SerialQueueScheduler extends Worker3 {
    public final PriorityBlockingQueue queue = new PriorityBlockingQueue();
    public final AtomicInteger workCounter = new AtomicInteger();
    public final AtomicInteger sequence = new AtomicInteger();
    public volatile boolean disposed;

    @Override
    public final Disposable schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        // A delayed task gets an absolute due time in milliseconds and is wrapped in DelayedTask.
        // For example, now 1000 plus 2 seconds gives 3000.
        long now = Scheduler.now(TimeUnit.MILLISECONDS) + timeUnit.toMillis(j);
        return enqueue(new DelayedTask(runnable, this, now), now);
    }

    @Override
    public final void schedule(Runnable runnable) {
        enqueue(runnable, Scheduler.now(TimeUnit.MILLISECONDS));
    }

    public final Disposable enqueue(Runnable runnable, long j) {
        EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
        if (this.disposed) {
            return emptyDisposable;
        }
        // The sequence number increases with each call, so items with the same due time still get
        // distinct numbers.
        QueueItem queueItem = new QueueItem(runnable, j, this.sequence.incrementAndGet());
        this.queue.add(queueItem);
        // Only the call that moves workCounter up from 0 drains the queue. It runs the items on
        // its own thread.
        if (this.workCounter.getAndIncrement() == 0) {
            int i = 1;
            while (!this.disposed) {
                QueueItem queueItem2 = (QueueItem) this.queue.poll();
                if (queueItem2 == null) {
                    // Subtracts the additions already accounted for. A non-zero remainder means
                    // other threads added items in the meantime, so draining goes on.
                    i = this.workCounter.addAndGet(-i);
                    if (i == 0) {
                        return emptyDisposable;
                    }
                } else if (!queueItem2.disposed) {
                    queueItem2.runnable.run();
                }
            }
            this.queue.clear();
            return emptyDisposable;
        }
        // A call that did not drain gets a Disposable tied to its own item through RemoveTask. A
        // draining call returns EmptyDisposable because its item has already run.
        RemoveTask removeTask = new RemoveTask(this, queueItem, false, (byte) 14);
        return new RunnableDisposable(removeTask);
    }

    @Override
    public final void dispose() {
        this.disposed = true;
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
