/*
 * Runnable that counts one return on the owner and, if the entry's current value reports itself
 * reusable, appends the entry to the owner's idle queue and then asks the owner to recycle.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

final class PoolReturnTask implements Runnable {
    final PoolOwner owner;
    final PoolEntry<Object, Object> entry;

    public PoolReturnTask(PoolOwner poolOwner, PoolEntry poolEntry) {
      this.owner = poolOwner;
      this.entry = poolEntry;
    }

    @Override
    public final void run() {
      PoolOwner owner = this.owner;
      AtomicLong counter = owner.counter;
      counter.lazySet(counter.get() + 1L);

      PoolEntry<Object, Object> entry = this.entry;
      if (entry.get().isReusable()) {
        owner.idleEntries.offerLast(entry);
        owner.recycle();
      }
    }
  }
