/*
 * Runs one of two actions on a scheduled worker, picked by mode: mode 0 starts the worker, and any
 * other mode only checks that the worker is non-null.
 */
package unnamed;

public final class ModeRunnable implements Runnable {
   public final byte mode;
   public final ScheduledWorker target;

   public ModeRunnable(ScheduledWorker target, byte mode) {
      this.mode = mode;
      this.target = target;
   }

   public final void run() {
      switch (this.mode) {
         case 0:
            this.target.start();
            return;
         default:
            this.target.getClass();
      }
   }
}
