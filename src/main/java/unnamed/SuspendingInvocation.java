/*
 * Continuation object for RequestExecutor.execute. Resuming stores the result, sets the sign bit
 * of label and calls execute again with null arguments and itself as the continuation.
 */
package unnamed;

import unnamed.executing.RequestExecutor;

import kotlin.coroutines.Continuation;

public final class SuspendingInvocation extends ContinuationBase {
   public Object result;
   int label;
   public final RequestExecutor owner;

   public SuspendingInvocation(RequestExecutor owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      RequestExecutor owner = this.owner;
      return owner.execute(null, null, this);
   }
}
