/*
 * Publishes one process-wide InstanceHolder during static init: it offers a new
 * DefaultInstanceHolder to the shared atomic reference, which succeeds only if the reference is
 * still null, then caches whichever holder the reference ends up with.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateHolder {
   public static final InstanceHolder instance;

   static {
      AtomicReference reference = InstanceHolder.instance;
      DefaultInstanceHolder candidate = new DefaultInstanceHolder();

      // retry until some instance has been published
      while(!reference.compareAndSet(null, candidate) && reference.get() == null) {
      }

      // The reference is read again rather than using candidate, so a holder another thread
      // installed first wins.
      instance = (InstanceHolder)InstanceHolder.instance.get();
   }
}
