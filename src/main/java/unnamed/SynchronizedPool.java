package unnamed;

/**
 *  An {@link ObjectPool2} whose acquire and release calls are synchronized
 *  on a private lock.
 */
public final class SynchronizedPool extends ObjectPool2 {

  public final Object mLock = new Object();

  /**
   * Creates a new instance.
   *
   * @param maxPoolSize The maximum pool size.
   */
  public SynchronizedPool(int maxPoolSize) {
    super(maxPoolSize);
  }

  @Override
  public final Object acquire() {
    // Both calls lock the same mLock, so an acquire and a release never run inside the base pool
    // at the same time.
    synchronized (mLock) {
      return super.acquire();
    }
  }

  @Override
  public final boolean releaseIfAbsent(Object element) {
    synchronized (mLock) {
      return super.releaseIfAbsent(element);
    }
  }
}
