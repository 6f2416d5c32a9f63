/*
 * Holds pending tasks and hands each to an event dispatcher once its deadline has passed, polling
 * on a single scheduled thread when a time unit is given. Tasks are added to the pending queue
 * from outside; run drains the due ones in queue order.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedTaskQueue implements Runnable {
   public final TaskCallback callback;
   public final EventDispatcher dispatcher;
   public final long periodNanos;
   public final ConcurrentLinkedQueue pending;
   public final ScheduledFuture scheduledTask;
   public final ScheduledExecutorService scheduler;

   public DelayedTaskQueue(final long period, final TimeUnit unit, final TaskCallback callback) {
      long nanos;
      // With a null unit the period is 0 and no executor is created, so run happens only when
      // called directly.
      if (unit != null) {
         nanos = unit.toNanos(period);
      } else {
         nanos = 0L;
      }

      this.periodNanos = nanos;
      this.pending = new ConcurrentLinkedQueue();
      this.dispatcher = new EventDispatcher((byte)0);
      ScheduledExecutorService service = null;
      this.callback = callback;
      ScheduledFuture future;
      if (unit != null) {
         ScheduledExecutorService pool = Executors.newScheduledThreadPool(1, ThreadFactories.threadFactory);
         long delay = this.periodNanos;
         // The initial delay equals the period, and each poll starts one period after the previous
         // one finishes.
         future = pool.scheduleWithFixedDelay(this, delay, delay, TimeUnit.NANOSECONDS);
         service = pool;
      } else {
         future = null;
      }

      this.scheduler = service;
      this.scheduledTask = future;
   }

   @Override
   public final void run() {
      ConcurrentLinkedQueue pending = this.pending;
      if (!pending.isEmpty()) {
         long now = System.nanoTime();

         // Stops at the first task not yet due, so a due task further back waits until those ahead
         // of it are due; e.g. deadlines 5, 8, 20 at now 10 dispatch the first two and stop.
         for (PendingTask task : (ConcurrentLinkedQueue<PendingTask>)pending) {
            if (task.deadline <= now) {
               // remove succeeds for only one caller, so overlapping runs never dispatch the same
               // task twice.
               if (pending.remove(task)) {
                  this.dispatcher.dispatch(task);
               }
            } else {
               break;
            }
         }

      }
   }
}
