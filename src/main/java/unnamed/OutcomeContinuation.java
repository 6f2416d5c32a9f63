package unnamed;

/**
 * Holds state for a suspended SuspendWorker.a call. invokeSuspend stores the result and passes
 * this object back to owner.a with null arguments.
 */
public final class OutcomeContinuation extends ContextualContinuation {
   public int labelBits;
   public Object result;
   public ImageSource boundState;
   public final SuspendWorker owner;

   public OutcomeContinuation(SuspendWorker owner, ContextualContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks a resumed call so the worker continues instead of restarting
      this.labelBits |= 0x80000000;
      return this.owner.a(null, null, this);
   }
}
