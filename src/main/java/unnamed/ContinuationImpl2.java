/*
 * Continuation for a suspended runImport call. It keeps the resumed result and a state label, and
 * on resume it calls runImport again, passing itself.
 */
package unnamed;

public final class ContinuationImpl2 extends ContextualContinuation {
   public String key;
   public Object result;
   int label;
   public final ImportCallbacks callbacks;

   public ContinuationImpl2(ImportCallbacks callbacks, ContextualContinuation completion) {
      super(completion);
      this.callbacks = callbacks;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the label as a resume, so runImport can tell this re-entry from
      // a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.callbacks.runImport(null, null, this);
   }
}
