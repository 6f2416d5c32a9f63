/*
 * Resumable state for a suspending handle call. It records the delivered result, sets the top bit
 * of label and re-enters the owner's handle method with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingCall extends ContextualContinuation {
   public Object result;
   int label;
   public final SuspendHost owner;

   public SuspendingCall(SuspendHost owner, Continuation<? super SuspendingCall> continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.handle(null, this);
   }
}
