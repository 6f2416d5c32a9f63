/*
 * Wraps an okio FileSystem so that opening a sink first creates the path's missing parent
 * directories, then passes the call on to the wrapped file system.
 */
package unnamed;

import java.io.IOException;
import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;
import okio.Sink;

public final class ChainedResolver extends ForwardingFileSystem {

    public ChainedResolver(FileSystem delegate) {
        super(delegate);
    }

    @Override
    public final Sink sink(Path path, boolean followLinks) throws IOException {
        // Calling getClass on a null path throws NullPointerException before any directory is
        // created.
        path.getClass();
        Path parent = path.parent();
        if (parent != null) {
            createDirectories(parent);
        }
        return super.sink(path, followLinks);
    }
}
