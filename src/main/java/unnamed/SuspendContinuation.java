/*
 * Carries the state of SuspendingSource.run across a suspension. invokeSuspend stores the resume
 * value, sets the sign bit of label and calls run again with itself.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
   public int label;
   public SuspendingSource savedSource;
   public Object result;
   public final SuspendingSource source;

   public SuspendContinuation(SuspendingSource source, ContinuationBase completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.source.run(this);
   }
}
