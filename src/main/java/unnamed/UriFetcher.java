/*
 * Fetches a Uri, reporting through a callback, and may throw IOException.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public interface UriFetcher {
    public Object fetch(Uri uri, ResultCallback callback) throws IOException;
}
