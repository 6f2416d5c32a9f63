/*
 * Feeds an input object into a platform MediaMetadataRetriever or MediaExtractor; only the
 * extractor variant may throw IOException.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaInspector {
    void applyRetriever(MediaMetadataRetriever retriever, Object input);

    void applyExtractor(MediaExtractor extractor, Object input) throws IOException;
}
