/*
 * Linked waiter node with a volatile thread and next link; the no-argument constructor records the
 * calling thread, while NONE is built without one.
 */
package unnamed;

public final class WaiterNode3 {
    // Shared sentinel node, created without a thread.
    public static final WaiterNode3 NONE = new WaiterNode3(0);
    public volatile WaiterNode3 next;
    public volatile Thread thread;

    public WaiterNode3() {
        GraphState2.atomicHelper.setThread(this, Thread.currentThread());
    }

    public WaiterNode3(int i) {
    }
}
