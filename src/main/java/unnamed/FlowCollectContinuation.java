/*
 * Keeps the state of a suspended ItemCollector.collect between resumptions: its action, iteration
 * position, result lists and resume value.
 */
package unnamed;

import unnamed.collecting.ItemCollector;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;

public final class FlowCollectContinuation extends ContinuationBase {
   public int label;
   public Function2 action;
   public Iterator iterator;
   public ArrayList results;
   public ArrayList pending;
   public Object result;
   public final ItemCollector collector;

   public FlowCollectContinuation(ItemCollector collector, ContinuationBase completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label and then calls collect again with this continuation and a null
      // first argument.
      this.label |= Integer.MIN_VALUE;
      return this.collector.collect(null, this);
   }
}
