/*
 * Holds a NestedScrollSession, a SwitchedFunction listener, a lock object of its own and a buffer
 * of weak references, with a closed flag that starts false.
 */
package unnamed;

public final class RequestQueue {
    public final NestedScrollSession scheduler;
    public final SwitchedFunction listener;
    public final Object lock;
    public final ObjectArrayBuffer pending;
    public boolean closed;

    public RequestQueue(NestedScrollSession input, SwitchedFunction listener) {
        this.scheduler = input;
        this.listener = listener;
        this.lock = new Object();
        // The pending buffer starts with a backing array of 16 empty slots.
        this.pending = new ObjectArrayBuffer(new WeakObjectReference[16]);
    }
}
