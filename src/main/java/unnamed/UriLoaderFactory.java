/*
 * A model loader for local Uri schemes: file, content and android.resource. It keys each load by
 * its Uri and picks a fetcher from config.kind, giving every fetcher the config's content resolver
 * and media store flag.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriLoaderFactory implements ModelDataLoader {
    public final UriFetcherConfig config;
    public static final Set ALLOWED_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("file", "content", "android.resource")));

    public UriLoaderFactory(UriFetcherConfig config) {
        this.config = config;
    }

    @Override
    public final boolean handles(Object obj) {
        // A Uri with no scheme yields null, so it is not handled. A non-Uri model throws
        // ClassCastException.
        return ALLOWED_SCHEMES.contains(((Uri) obj).getScheme());
    }

    @Override
    public final LoadRequest buildLoadData(Object obj, int i, int i2, Options options) {
        Uri uri = (Uri) obj;
        // The key wraps only the Uri, so the same Uri gives equivalent keys whatever the fetcher
        // kind.
        ModelKey key = new ModelKey(uri);
        ResourceFetcher fetcher;
        // Kinds 0 and 1 both build a DescriptorUriFetcher and differ only in the trailing byte
        // passed to it. Any other kind, negative values included, builds a StreamUriFetcher.
        switch (this.config.kind) {
            case 0:
                fetcher = new DescriptorUriFetcher(this.config.contentResolver, uri, this.config.useMediaStoreApis, (byte) 0);
                break;
            case 1:
                fetcher = new DescriptorUriFetcher(this.config.contentResolver, uri, this.config.useMediaStoreApis, (byte) 1);
                break;
            default:
                fetcher = new StreamUriFetcher(this.config.contentResolver, uri, this.config.useMediaStoreApis);
                break;
        }
        return new LoadRequest(key, fetcher);
    }
}
