/*
 * Holds the suspended state of ContextHandler.handle. On resume it stores the outcome in data,
 * flags label, and calls handle again with itself and nulls for the other three arguments.
 */
package unnamed;

import android.content.Context;

public final class ContextContinuation extends ContextualContinuation {
   public Context context;
   public Object data;
   public String input;
   int label;
   public final ContextHandler owner;
   public Object item;
   public byte[] result;
   public String source;
   public SafeImportSource token;

   public ContextContinuation(ContextHandler owner, ContextualContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object data) {
      this.data = data;
      // Flags the state machine as resumed.
      this.label |= Integer.MIN_VALUE;
      return this.owner.handle((String)null, (String)null, (SafeImportSource)null, this);
   }
}
