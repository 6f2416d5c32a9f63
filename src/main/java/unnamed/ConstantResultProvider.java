/*
 * Both futures are already complete with a null value, so callers waiting on either one continue
 * at once and no work is started.
 */
package unnamed;

public final class ConstantResultProvider implements DualFutureProvider {
   @Override
   public final com.google.common.util.concurrent.ListenableFuture getFirst() {
      return com.google.common.util.concurrent.Futures.immediateFuture(null);
   }

   @Override
   public final com.google.common.util.concurrent.ListenableFuture getSecond() {
      return com.google.common.util.concurrent.Futures.immediateFuture(null);
   }
}
