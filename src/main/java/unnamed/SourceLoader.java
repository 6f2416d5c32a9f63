package unnamed;

import android.net.Uri;

/**
 * Loads content either from raw bytes or from a URI.
 */
public interface SourceLoader
{
    LoadResult fromUri(Uri uri);

    LoadResult fromBytes(byte[] data);

    /**
     * Loads from the reference's bytes if present, otherwise from its URI.
     *
     * @return null if the reference has neither
     */
    default LoadResult resolve(EmptyTimeline reference)
    {
        byte[] data = reference.data;
        if (data != null) {
            return fromBytes(data);
        }
        Uri uri = reference.uri;
        if (uri != null) {
            return fromUri(uri);
        }
        return null;
    }
}
