/*
 * Executor that hands tasks to a delegate executor one at a time in arrival order, each wrapped in
 * a DispatchRunnable.
 */
package unnamed;

import java.util.ArrayDeque;
import unnamed.executors.DispatchRunnable;
import java.util.concurrent.Executor;

public final class SerialExecutor2 implements Executor {
   public static final String TAG = androidx.work.Logger.tagWithPrefix("SerialExecutorImpl");
   public Runnable active;
   public final Executor executor;
   public final Object lock;
   public final ArrayDeque tasks;

   public SerialExecutor2(Executor executor) {
      this.executor = executor;
      this.tasks = new ArrayDeque();
      this.lock = new Object();
   }

   public final void scheduleNext() {
      Runnable next = (Runnable)this.tasks.poll();
      this.active = next;
      if (next != null) {
         try {
            this.executor.execute(next);
         } catch (Throwable e) {
            androidx.work.Logger.get().error(TAG, "Delegate executor failed to execute", e);
            this.active = null;
            throw e;
         }
      }

   }

   @Override
   public final void execute(Runnable command) {
      synchronized (this.lock) {
         this.tasks.add(new DispatchRunnable(this, command, (byte) 11));
         // Only starts a task when none is active; otherwise the new one waits in the queue.
         if (this.active == null) {
            this.scheduleNext();
         }
      }
   }
}
