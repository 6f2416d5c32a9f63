package unnamed;

/** Takes elements offered to it; false when it does not accept one. */
public interface CacheBackend {
    boolean offer(Object element);
}
