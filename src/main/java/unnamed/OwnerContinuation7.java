/*
 * Resumes a suspended AccountHolder.lookup: invokeSuspend stores the result, sets the sign bit of
 * label, and calls lookup again with a null key.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class OwnerContinuation7 extends ContinuationBase {
   public Object result;
   int label;
   public final AccountHolder owner;
   public String key;

   public OwnerContinuation7(AccountHolder $owner, Continuation cont) {
      super(cont);
      this.owner = $owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.lookup((String)null, this);
   }
}
