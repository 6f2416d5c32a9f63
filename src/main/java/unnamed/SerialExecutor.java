/*
 * Each execute appends the task under the deque's lock and hands the single shared drainer to the
 * delegate. If the delegate rejects it, the task just added is removed and the rejection is not
 * rethrown.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Executor that queues tasks and submits a drainer to the delegate executor. */
public final class SerialExecutor implements Executor {
  public final SerialDrainer drainer;

  public final ArrayDeque<Runnable> tasks;

  public final TaskExecutor delegate;

  public boolean isRunning;

  public SerialExecutor(TaskExecutor delegate) {
    this.drainer = new SerialDrainer((byte) 3, this);
    this.tasks = new ArrayDeque();
    this.delegate = delegate;
  }

  @Override
  public final void execute(Runnable task) {
    ArrayDeque<Runnable> queue = this.tasks;
    synchronized (queue) {
      queue.addLast(task);
      try {
        // delegate.execute runs while the deque lock is held, so concurrent execute calls submit
        // one at a time.
        this.delegate.execute(this.drainer);
      } catch (RejectedExecutionException e) {
        // The lock is still held, so the last element is the task added above.
        this.tasks.removeLast();
      }
    }
  }
}
