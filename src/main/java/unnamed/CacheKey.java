package unnamed;

/**
 * The key a KeyWeakReference keeps; its users read no member of it.
 */
public interface CacheKey {
}
