/*
 * Continuation for a suspending ChatRepository.load call. Each resume stores the result, sets the
 * sign bit of label, and calls load again with this same continuation so that load can pick up its
 * saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class OwnerContinuation5 extends ContinuationBase {
   public Object result;
   int label;
   public final ChatRepository repository;

   public OwnerContinuation5(ChatRepository var1, Continuation var2) {
      this.repository = var1;
      super(var2);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      this.label |= Integer.MIN_VALUE;
      return this.repository.load(null, null, null, this);
   }
}
