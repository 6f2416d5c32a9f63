/*
 * When asked to release unused entries, this listener walks a snapshot of the store's entries
 * while holding the shared lock. It clears each entry that is neither active nor pinned. A cleared
 * entry is released at once, unless the store is batching, in which case it is queued in the
 * store's pending set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class ClearOnDisposeListener implements ReleaseListener {
   public final LockHolder lock;
   public final EventWrapper store;

   public ClearOnDisposeListener(LockHolder lock, EventWrapper store) {
      this.lock = lock;
      this.store = store;
   }

   @Override
   public final void releaseUnused(boolean enabled) {
      // A false flag does nothing, and the lock is not taken.
      if (enabled) {
         synchronized (this.lock) {
            EventWrapper store = this.store;
            for (CachedEntry entry : (ArrayList<CachedEntry>) Arithmetic.toList((Set) store.entries)) {
               if (!entry.isActive() && !entry.isPinned()) {
                  entry.clear();
                  if (!store.batching) {
                     entry.release();
                     continue;
                  }
                  // while batching, cleared entries are collected instead of released
                  ((HashSet) store.pending).add(entry);
               }
            }
         }
      }
   }
}
