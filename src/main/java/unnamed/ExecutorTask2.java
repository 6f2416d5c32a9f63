/*
 * Pairs a runnable with the executor it is meant to run on.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorTask2 {
   public final Executor executor;
   public final Runnable runnable;

   public ExecutorTask2(Runnable runnable, Executor executor) {
      this.executor = executor;
      this.runnable = runnable;
   }
}
