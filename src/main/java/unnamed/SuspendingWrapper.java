/*
 * Continuation that, on resume, saves the resumed result, sets the top bit of label and re-enters
 * its owner's run with itself; ORing in Integer.MIN_VALUE leaves the lower bits of label
 * unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingWrapper extends ContinuationBase {
   public Object result;
   public SuspendState flowState;
   public int label;
   public final StateMachine owner;

   public SuspendingWrapper(StateMachine owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.run(this);
   }
}
