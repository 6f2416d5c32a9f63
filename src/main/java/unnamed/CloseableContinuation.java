/*
 * Coroutine continuation for the owner's useResource call that keeps the state, flags, result and
 * open resource between suspensions; resuming stores the result and re-enters useResource with
 * this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CloseableContinuation extends ContinuationBase {
   public int state;
   public int flags;
   public final ContinuationOwner owner;
   public Object result;
   public AutoCloseable resource;

   public CloseableContinuation(ContinuationOwner owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit of flags is set before re-entering useResource, which gets this object back as
      // its second argument.
      this.flags |= Integer.MIN_VALUE;
      return this.owner.useResource(0, this);
   }
}
