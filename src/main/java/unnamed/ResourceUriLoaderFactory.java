/*
 * Creates resource URI loaders whose inner loader depends on kind.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import java.io.InputStream;

public final class ResourceUriLoaderFactory implements LoaderFactory {
    public final byte kind;
    public final Resources resources;

    public ResourceUriLoaderFactory(Resources resources, byte kind) {
        this.kind = kind;
        this.resources = resources;
    }

    @Override
    public final UriLoader create(RecordingSession recordingSession) {
        byte kind = this.kind;
        Resources resources = this.resources;
        // Kind 0 asks the session for a loader from Uri to AssetFileDescriptor, and kind 1 for one
        // from Uri to InputStream. Any other kind uses NoOpLoader and never consults the session.
        switch (kind) {
            case 0:
                return new ResourceUriLoader(resources, recordingSession.build(Uri.class, AssetFileDescriptor.class));
            case 1:
                return new ResourceUriLoader(resources, recordingSession.build(Uri.class, InputStream.class));
            default:
                return new ResourceUriLoader(resources, NoOpLoader.INSTANCE);
        }
    }
}
