/*
 * Continuation state for a suspended ItemStoreOps.load call, holding six saved locals, a resume
 * label and the result. invokeSuspend stores the result, sets the label's sign bit and calls load
 * again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class LoadContinuation2 extends ContinuationBase {

   Object L$0;
   Object L$1;
   Object L$2;
   Object L$3;
   Object L$4;
   Object L$5;
   public Object result;
   int label;
   public final ItemStoreOps source;

   public LoadContinuation2(ItemStoreOps source, Continuation<? super LoadContinuation2> completion) {
      this.source = source;
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ItemStoreOps.load(this.source, null, this);
   }
}
