package unnamed;

public abstract class NonOfferingChannel implements CacheBackend {
  @Override
  public final boolean offer(Object element) {
    // Any call fails with UnsupportedOperationException, so callers must not go through offer.
    throw new UnsupportedOperationException("Should not be called");
  }
}
