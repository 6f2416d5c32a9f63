/*
 * Coordinates background sync work. It holds a data store built from the context and a storage
 * key, and offers two entry points that run a CoordinatorTask on the executor. fetchIfAllowed
 * returns a pending result, which is completed at once with an empty string when the user state is
 * unavailable. refreshAsync starts its task only when there are listeners and the user state is
 * available, and it discards the result.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public final class SyncCoordinator implements SyncController, SyncInfoSource {
   public final LazyValue dataStore;
   public final Set listeners;
   public final Executor executor;
   public final ValueProvider2 clock;
   public final Context context;

   public SyncCoordinator(Context context, String storageKey, Set listeners, ValueProvider2 clock, Executor executor) {
      super();
      StorageFactory storage = new StorageFactory(context, storageKey, (byte) 1);
      this.dataStore = new LazyValue(storage);
      this.listeners = listeners;
      this.executor = executor;
      this.clock = clock;
      this.context = context;
   }

   public final PendingResult fetchIfAllowed() {
      if (!UserState.isAvailable(this.context)) {
         return ComposeUtils2.forResult("");
      } else {
         // Byte 0 selects the fetch task here, and byte 1 selects the refresh task in
         // refreshAsync.
         CoordinatorTask task = new CoordinatorTask(this, (byte) 0);
         return ComposeUtils2.callAsync(this.executor, task);
      }
   }

   public final void refreshAsync() {
      if (this.listeners.size() <= 0) {
         // The immediate results built in these branches are discarded, so these branches only
         // skip the work.
         ComposeUtils2.forResult(null);
      } else if (!UserState.isAvailable(this.context)) {
         ComposeUtils2.forResult(null);
      } else {
         CoordinatorTask task = new CoordinatorTask(this, (byte) 1);
         ComposeUtils2.callAsync(this.executor, task);
      }
   }
}
