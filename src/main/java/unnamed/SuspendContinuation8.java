/*
 * Coroutine continuation for ImportCallbacks.execute: on resume it stores the result, sets the
 * sign bit of label and calls execute again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation8 extends ContinuationBase {
   public Object result;
   int label;
   public final ImportCallbacks stateMachine;

   public SuspendContinuation8(ImportCallbacks importCallbacks, Continuation completion) {
      super(completion);
      this.stateMachine = importCallbacks;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.stateMachine.execute(this);
   }
}
