/*
 * Holds the state of a suspended call to the outer collector's handle: its fields keep values
 * across suspension, and label marks where to resume. invokeSuspend stores the result, sets the
 * sign bit of label, and calls handle again with null arguments and this continuation.
 */
package unnamed;

import java.util.Iterator;

public final class SuspendingContinuation4 extends ContextualContinuation {
   public String pendingText;
   public OpenCameraRequest request;
   public Iterator iterator;
   public ActiveCamera camera;
   public Object result;
   public int label;
   public final OuterCollector outer;

   public SuspendingContinuation4(OuterCollector outer, ContextualContinuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting bit 31 marks label as changed by a resume, while the lower bits keep the resume
      // point.
      this.label |= -2147483648;
      return this.outer.handle(null, null, this);
   }
}
