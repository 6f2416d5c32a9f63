/*
 * Holds the saved animator and float ref, the last result and a label for a suspending call;
 * invokeSuspend stores the resumed result, sets the label's sign bit and calls
 * MutatePriorityImpl.delay again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation6 extends ContextualContinuation {
   public FlingAnimator animator;
   public FloatRef floatRef;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object $result) {
       this.result = $result;
       this.label |= Integer.MIN_VALUE;
       return MutatePriorityImpl.delay(null, 0L, this);
   }

   public SuspendingContinuation6(Continuation $completion) {
      super($completion);
   }
}
