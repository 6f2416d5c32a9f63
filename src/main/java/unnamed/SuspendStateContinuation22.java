/*
 * Coroutine continuation that keeps the request, state and label of owner.process across
 * suspension. On resume it stores the result, sets the label's sign bit to mark a resumed call,
 * and re-enters process with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateContinuation22 extends ContinuationBase {
   public ParcelPayload request;
   public ExtraPayload state;
   public final StateOwner owner;
   public Object result;
   int label;

   public SuspendStateContinuation22(StateOwner owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(null, this);
   }
}
