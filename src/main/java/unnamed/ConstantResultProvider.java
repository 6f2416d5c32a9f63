package unnamed;

/**
 * Both sides return the same shared empty result, already complete.
 */
public final class ConstantResultProvider implements DualFutureProvider {
   @Override
   public final AsyncResult getFirst() {
      return CompletedFuture.EMPTY;
   }

   @Override
   public final AsyncResult getSecond() {
      return CompletedFuture.EMPTY;
   }
}
