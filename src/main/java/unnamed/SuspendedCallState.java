/*
 * Holds the suspended state of a CallExecutor.execute call: its fields carry values across
 * suspension, and invokeSuspend re-enters execute with this object on resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class SuspendedCallState extends ContinuationBase {
   public Context context;
   public String key;
   public String message;
   public ListStateHolder session;
   public Function1 onSuccess;
   public Function1 onFailure;
   public Object result;
   public Throwable error;
   public int pendingCount;
   public int attempt;
   public int resultCode;
   public final CallExecutor outer;
   int label;

   public SuspendedCallState(CallExecutor outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label, keeping the lower bits, then re-enters execute with null and
      // zero arguments and this object as the continuation.
      this.label |= Integer.MIN_VALUE;
      return this.outer.execute(null, null, null, null, 0, 0, null, null, null, this);
   }
}
