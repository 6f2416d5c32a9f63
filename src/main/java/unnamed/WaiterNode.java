package unnamed;

public final class WaiterNode {
    /**
     * The shared sentinel is built with no thread registered.
     */
    public static final WaiterNode sentinel = new WaiterNode(0);
    public volatile WaiterNode next;
    public volatile Thread thread;

    public WaiterNode() {
        // The current thread is stored through the atomic helper, not by a plain field write.
        Thread thread = Thread.currentThread();
        FutureState.atomicHelper.putThread(this, thread);
    }

    // Creates a node without registering the current thread.
    public WaiterNode(int i) {
    }
}
