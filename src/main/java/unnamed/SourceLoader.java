package unnamed;

import android.net.Uri;

import androidx.media3.common.MediaMetadata;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Loads content either from raw bytes or from a URI.
 */
public interface SourceLoader
{
    ListenableFuture fromUri(Uri uri);

    ListenableFuture fromBytes(byte[] data);

    /**
     * Loads from the reference's bytes if present, otherwise from its URI.
     *
     * @return null if the reference has neither
     */
    default ListenableFuture resolve(MediaMetadata reference)
    {
        byte[] data = reference.artworkData;
        if (data != null) {
            return fromBytes(data);
        }
        Uri uri = reference.artworkUri;
        if (uri != null) {
            return fromUri(uri);
        }
        return null;
    }
}
