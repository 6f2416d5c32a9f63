/*
 * Base binding that stores the scope in two fields, together with a Handler and an empty pending
 * queue created at construction.
 */
package unnamed;

import android.os.Handler;

public abstract class HandlerBinding extends ScopeBinding {
   public final ScopeHost scope;
   public final ScopeHost scopeAlias;
   public final Handler handler;
   public final PendingQueue queue;

   public HandlerBinding(ScopeHost scope) {
      super();
      // The no-argument Handler binds to the constructing thread's Looper, so the constructor must
      // run on a thread that has one.
      Handler handler = new Handler();
      this.scope = scope;
      this.scopeAlias = scope;
      this.handler = handler;
      this.queue = new PendingQueue();
   }
}
