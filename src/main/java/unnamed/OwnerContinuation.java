/*
 * Holds the suspended state of owner.i, with reader, writer, buffer and iterator keeping values
 * across suspension. invokeSuspend stores the result, sets the sign bit of label and re-enters i
 * with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.util.Iterator;

public final class OwnerContinuation extends ContinuationBase {
   public final gk6 owner;
   public rwf reader;
   public pwf writer;
   public byte[] buffer;
   public Iterator iterator;
   public Object result;
   int label;

   public OwnerContinuation(gk6 owner, Continuation<? super OwnerContinuation> completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.i(null, this);
   }
}
