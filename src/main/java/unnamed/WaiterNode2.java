package unnamed;

/** Linked node holding a thread that waits for a result. */
public final class WaiterNode2 {
  /**
   * The sentinel is built without recording any thread.
   */
  public static final WaiterNode2 SENTINEL = new WaiterNode2(0);

  public volatile WaiterNode2 next;
  public volatile Thread owner;

  public WaiterNode2() {
    // The no-argument constructor records the calling thread in this node.
    FutureState.atomicHelper.putThread(this, Thread.currentThread());
  }

  /** Creates a node without a thread. */
  public WaiterNode2(int unused) {}
}
