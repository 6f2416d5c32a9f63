/*
 * Source wrapper that drops one reference from a shared CloseState when closed, releasing the
 * state through the coordinator once no readers remain.
 */
package unnamed;

import kotlin.Unit;

public final class SynchronizedCloseable extends ForwardingSource {
   public boolean closed;
   public final CloseCoordinator lock;
   public final CloseState state;

   public SynchronizedCloseable(ByteSource delegate, CloseCoordinator lock, CloseState state) {
      super(delegate);
      this.lock = lock;
      this.state = state;
   }

   @Override
   public final void close() {
      super.close();
      // The closed flag makes repeated close calls count once, while super.close still runs every
      // time. With refCount 2 and released set, two wrappers closing bring the count to 0 and
      // trigger the release.
      if (!this.closed) {
         this.closed = true;
         CloseCoordinator lock = this.lock;
         CloseState state = this.state;
         synchronized(lock) {
            // Release once the last reader closes a state already marked for release
            if (--state.refCount == 0 && state.released) {
               lock.release(state);
            }

            Unit result = Unit.INSTANCE;
         }

      }
   }
}
