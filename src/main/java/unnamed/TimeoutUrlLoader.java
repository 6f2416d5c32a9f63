/*
 * Loads a UrlModel by first swapping it for an equal instance kept in the factory's KeyedPool,
 * adding it there on a miss. That instance is then paired with a DataFetcher given the request's
 * TIMEOUT value.
 */
package unnamed;

public final class TimeoutUrlLoader implements ModelLoader {
    public static final Option TIMEOUT;
    public final TaggedHolder2 factory;

    static {
        TIMEOUT = Option.of(2_500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    }

    public TimeoutUrlLoader(final TaggedHolder2 factory) {
        super();
        this.factory = factory;
    }

    @Override
    public final boolean handles(final Object model) {
        final UrlModel url = (UrlModel) model;
        // Accepts every UrlModel; any other model type throws ClassCastException at the cast.
        return true;
    }

    @Override
    public final LoadResult load(final Object model, final int width, final int height, final Options options) {
        final UrlModel urlObject = (UrlModel) model;
        final KeyedPool cache = this.factory.value;
        final CacheKey wrapKey = CacheKey.of(urlObject);
        final Object cached = cache.get(wrapKey);
        // Hand the lookup key back to the shared pool for reuse.
        synchronized (CacheKey.KEY_QUEUE) {
            CacheKey.KEY_QUEUE.offer(wrapKey);
        }
        UrlModel finalUrl;
        if (cached == null) {
            // A fresh key is made because wrapKey has just been offered back to the queue and may
            // be handed out again.
            cache.put(CacheKey.of(urlObject), urlObject);
            finalUrl = urlObject;
        }
        else {
            finalUrl = (UrlModel) cached;
        }
        return new LoadResult(finalUrl, new DataFetcher(finalUrl, (int)options.valueOf(TimeoutUrlLoader.TIMEOUT)));
    }
}
