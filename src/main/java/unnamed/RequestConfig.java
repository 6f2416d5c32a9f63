/*
 * Mutable settings for a request. It is built with a callback, a timeout of 15000, a new
 * ValueSmoother and Clock2.DEFAULT.
 */
package unnamed;

import android.content.Context;

public final class RequestConfig {
    public final Context appContext;
    public final RequestCallback callback;
    public CacheEntry cacheEntry;
    public boolean enabled;
    public boolean paused;
    public final ValueSmoother pool;
    public Clock2 state;
    public long timeoutMillis;

    public RequestConfig(Context context, RequestCallback callback) {
        // Keeps the application context, not the context passed in.
        this.appContext = context.getApplicationContext();
        this.callback = callback;
        this.timeoutMillis = 15000;
        this.pool = new ValueSmoother();
        this.state = Clock2.DEFAULT;
    }
}
