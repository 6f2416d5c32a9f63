/*
 * Holds the suspended state of TransferRepository.processTransaction. Resuming stores the outcome
 * in result, flags label, and calls processTransaction again with itself and a null transaction.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class InvokeSuspendContinuation extends ContextualContinuation {
   public Object result;
   int label;
   public final TransferRepository owner;
   Object L$0;

   public InvokeSuspendContinuation(TransferRepository owner, Continuation<? super InvokeSuspendContinuation> completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the state machine as resumed.
      this.label |= Integer.MIN_VALUE;
      return this.owner.processTransaction((Transaction)null, this);
   }
}
