/*
 * Holds state for a suspending call that SnapshotSource.resume works with. On resumption
 * invokeSuspend stores the incoming result and sets the top bit of label, then calls
 * SnapshotSource.resume again with null arguments and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendedInvokeContinuation extends ContextualContinuation {
   public int label;
   public Phase flow;
   public TimeoutScope caller;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SnapshotSource.resume(null, null, this);
   }

   public SuspendedInvokeContinuation(Continuation completion) {
      super(completion);
   }
}
