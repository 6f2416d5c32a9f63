/*
 * Continuation for a suspending PreferenceStore.read call. On resume it stores the result, sets
 * the sign bit of label to mark a resumption, and re-enters read with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine7 extends ContextualContinuation {
   public Object result;
   int label;
   public final PreferenceStore owner;
   Object L$0;

   public SuspendStateMachine7(PreferenceStore owner, Continuation<? super SuspendStateMachine7> completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.read(null, this);
   }
}
