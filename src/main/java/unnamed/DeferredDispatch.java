/*
 * A Runnable that captures a queue, a key, an index, a payload and a flag. When run, it posts a
 * DispatchTask to that queue.
 */
package unnamed;

public final class DeferredDispatch implements Runnable {
    public final DispatchQueue queue;
    public final DispatchKey key;
    public final int index;
    public final DispatchPayload payload;
    public final boolean enabled;

    public DeferredDispatch(DispatchQueue dispatchQueue, DispatchKey dispatchKey, int i, DispatchPayload dispatchPayload, boolean z) {
        this.queue = dispatchQueue;
        this.key = dispatchKey;
        this.index = i;
        this.payload = dispatchPayload;
        this.enabled = z;
    }

    @Override
    public final void run() {
        // Each run builds a new DispatchTask from the same captured values, so running this twice
        // posts two tasks under the same key.
        this.queue.post(this.key, new DispatchTask(this.queue, this.index, this.payload, this.enabled));
    }
}
