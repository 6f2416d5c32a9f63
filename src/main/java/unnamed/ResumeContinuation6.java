/*
 * Continuation for a suspended fling call on a NestedScrollNode that stores the resumed result and
 * re-enters fling with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation6 extends ContinuationBase {
   public Object result;
   public int state;
   public long position;
   public final NestedScrollNode owner;

   public ResumeContinuation6(NestedScrollNode owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of state marks this as a resumption, the usual Kotlin coroutine
      // convention that tells fling to continue from its saved label.
      this.state |= Integer.MIN_VALUE;
      Object outcome = this.owner.fling(0L, this);
      return outcome;
   }
}
