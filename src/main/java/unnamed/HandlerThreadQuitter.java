/*
 * Stops a HandlerThread's looper when run. Mode 0 calls quit, which drops pending messages, then
 * waits up to one second for the thread to end; any other mode calls quitSafely, which lets
 * already-due messages run first, and returns without waiting.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadQuitter
   implements Runnable
{
    public final HandlerThread thread;
    
    public final byte mode;
    
    public HandlerThreadQuitter(final HandlerThread thread, final byte mode)
    {
       this.mode = mode;
       this.thread = thread;
    }
    
    @Override
    public final void run()
    {
       try {
        switch(mode) {
          case 0:
         {
            thread.quit();
            thread.join(1000L);
            return;
         }
          default:
         {
            thread.quitSafely();
            return;
         }
       }
       } catch(Throwable thrown) {
          // Rethrows the InterruptedException that join can raise without wrapping or declaring
          // it.
          throw sneakyThrow(thrown);
       }
    }
    
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T
    {
       throw (T) thrown;
    }
}
