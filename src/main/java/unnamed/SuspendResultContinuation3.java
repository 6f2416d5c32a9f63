/*
 * Continuation state for a suspended PreferenceStore.fetch call. On resume, invokeSuspend records
 * the result, sets the label's sign bit and calls fetch on the source again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendResultContinuation3 extends ContinuationBase {

   Object L$0;
   public Object result;
   int label;
   public final PreferenceStore source;

   public SuspendResultContinuation3(PreferenceStore source, Continuation<? super SuspendResultContinuation3> completion) {
      this.source = source;
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.source.fetch(null, this);
   }
}
