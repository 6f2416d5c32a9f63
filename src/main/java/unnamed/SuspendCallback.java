/*
 * Coroutine continuation for DatabaseHolder.useConnection. On resume it stores the value, sets the
 * top bit of label and calls useConnection again with itself, so the call continues from its saved
 * state.
 */
package unnamed;

public final class SuspendCallback extends ContextualContinuation {
   public Object value;
   public int label;
   public final DatabaseHolder continuationParent;
   public androidx.sqlite.SQLiteConnection result;

   public SuspendCallback(DatabaseHolder parent, ContextualContinuation completion) {
      super(completion);
      this.continuationParent = parent;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      // Setting the sign bit tells the suspend function it is being resumed rather than called
      // fresh.
      this.label |= Integer.MIN_VALUE;
      // Passes null for the connection; the resumed call uses the state held in this continuation.
      return this.continuationParent.useConnection((androidx.sqlite.SQLiteConnection)null, this);
   }
}
