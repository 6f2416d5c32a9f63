package unnamed.caching;

/** Key that KeyHolder2 wraps: hashed by its value (the build's CacheKey is another interface). */
public class CacheKey {
    public Object value;
}
