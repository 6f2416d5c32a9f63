/*
 * Gives cached access to text fetched over the network. The constructor builds a CacheClient
 * backed by a file store in the "network_text_cache" folder under the app cache directory.
 * fetchText runs a FetchTextTask on the IO dispatcher through coroutine withContext.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class NetworkTextCache {

    public final CacheClient cache;

    public NetworkTextCache(Context context) {
        super();

        File cacheDir = new File(context.getCacheDir(), "network_text_cache");
        FileCacheStore store = new FileCacheStore(cacheDir);
        CacheClientBuilder builder = new CacheClientBuilder();
        builder.cache = store;
        cache = new CacheClient(builder);
    }

    public final Object fetchText(String str, SuspendLambdaBase continuation) {
        // A null key returns an empty string at once, without switching dispatchers.
        if (str == null) return "";
        // Called from Java as a suspend function, so it returns either the result or the coroutine
        // suspension marker.
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchTextTask(str, this, null), continuation);
    }
}
