/*
 * Abstract base for queue-disposable types whose two offer overloads always throw
 * UnsupportedOperationException, so subclasses cannot be filled through offer.
 */
package unnamed;

public abstract class NonOfferingChannel implements CacheBackend, io.reactivex.internal.fuseable.QueueDisposable {
  @Override
  public final boolean offer(Object element) {
    throw new UnsupportedOperationException("Should not be called");
  }

  @Override
  public final boolean offer(Object v1, Object v2) {
    throw new UnsupportedOperationException("Should not be called");
  }
}
