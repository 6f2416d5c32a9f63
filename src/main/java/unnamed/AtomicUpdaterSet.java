/*
 * Bundles five reflective field updaters and uses them for GraphTraversal's atomic operations. Two
 * of them write a WaiterNode3's next link and thread with lazySet. The other three run
 * compare-and-set on a GraphState2's listeners, value and waiters fields through
 * AtomicOps.compareAndSet.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterSet extends GraphTraversal {
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    /**
     * The parameter order is not the field order: the first argument is the thread updater, the
     * second the next updater, the third waiters, the fourth listeners and the fifth value, so
     * callers must pass them in that order.
     */
    public AtomicUpdaterSet(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.waitersUpdater = atomicReferenceFieldUpdater3;
        this.listenersUpdater = atomicReferenceFieldUpdater4;
        this.valueUpdater = atomicReferenceFieldUpdater5;
    }

    @Override
    public final void setNext(WaiterNode3 waiter, WaiterNode3 next) {
        // lazySet is an ordered store that other threads may not see at once, unlike the
        // compare-and-set paths below.
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void setThread(WaiterNode3 waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean compareAndSetState(GraphState2 graphState2, GraphStateRef graphStateRef, GraphStateRef graphStateRef2) {
        return AtomicOps.compareAndSet(this.listenersUpdater, graphState2, graphStateRef, graphStateRef2);
    }

    @Override
    public final boolean compareAndSetValue(GraphState2 graphState2, java.lang.Object obj, java.lang.Object obj2) {
        return AtomicOps.compareAndSet(this.valueUpdater, graphState2, obj, obj2);
    }

    @Override
    public final boolean compareAndSetWaiters(GraphState2 graphState2, WaiterNode3 expected, WaiterNode3 update) {
        return AtomicOps.compareAndSet(this.waitersUpdater, graphState2, expected, update);
    }
}
