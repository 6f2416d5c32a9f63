/*
 * Lock-based implementation of the atomic operations its base class declares. Each compare-and-set
 * and each swap locks the holder object itself. Comparisons are by reference, not equals. The two
 * lazySet methods write plainly, with no lock.
 */
package unnamed;

public final class ReferenceFieldUpdater extends Gf2Arithmetic {
    @Override // unnamed.Gf2Arithmetic
    public final boolean casStatus(StatusHolder statusHolder, ExecutorTask expected, ExecutorTask update) {
        synchronized (statusHolder) {
            if (statusHolder.task != expected) {
                return false;
            }
            statusHolder.task = update;
            return true;
        }
    }

    @Override // unnamed.Gf2Arithmetic
    public final boolean casValue(AtomicOwner atomicOwner, Object expected, Object update) {
        synchronized (atomicOwner) {
            if (atomicOwner.value != expected) {
                return false;
            }
            atomicOwner.value = update;
            return true;
        }
    }

    @Override // unnamed.Gf2Arithmetic
    public final boolean casRef(AtomicOwner atomicOwner, WaiterNode2 expected, WaiterNode2 update) {
        synchronized (atomicOwner) {
            if (atomicOwner.waiter != expected) {
                return false;
            }
            atomicOwner.waiter = update;
            return true;
        }
    }

    @Override // unnamed.Gf2Arithmetic
    public final ExecutorTask swapStatus(StatusHolder statusHolder) {
        ExecutorTask previous;
        ExecutorTask empty = ExecutorTask.EMPTY;
        synchronized (statusHolder) {
            previous = statusHolder.task;
            if (previous != empty) {
                statusHolder.task = empty;
            }
        }
        return previous;
    }

    @Override // unnamed.Gf2Arithmetic
    public final WaiterNode2 swapRef(StatusHolder statusHolder) {
        WaiterNode2 previous;
        WaiterNode2 sentinel = WaiterNode2.SENTINEL;
        synchronized (statusHolder) {
            previous = statusHolder.waiter;
            if (previous != sentinel) {
                statusHolder.waiter = sentinel;
            }
        }
        return previous;
    }

    @Override // unnamed.Gf2Arithmetic
    public final void lazySetNext(WaiterNode2 node, WaiterNode2 next) {
        node.next = next;
    }

    @Override // unnamed.Gf2Arithmetic
    public final void lazySetOwner(WaiterNode2 node, Thread thread) {
        node.owner = thread;
    }
}
