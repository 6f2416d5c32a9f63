/*
 * Resumable state for restoring a pending wallet import. When resumed, it records the result, sets
 * the top bit of label and calls WalletImportHelper.restorePendingImport with six nulls and itself
 * as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import android.content.Context;

import java.util.List;

public final class ContinuationFlow extends ContextualContinuation {
   public List items;
   public Object result;
   public Context context;
   int label;
   public ImportCallbacks useCase;
   public SafeImportSource repository;
   public String query;
   public String token;

   public ContinuationFlow(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return WalletImportHelper.restorePendingImport(null, null, null, null, null, null, this);
   }
}
