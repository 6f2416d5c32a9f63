/*
 * File system wrapper that creates any missing parent directories before opening a sink. All other
 * operations go straight to the wrapped file system.
 */
package unnamed;

import java.io.IOException;

import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;
import okio.Sink;

public final class TypeLinkingFactory extends ForwardingFileSystem {
    @Override
    public final Sink sink(Path morphicFilePath, boolean isClass) throws IOException {
        // A path with no parent, such as a root, skips directory creation.
        final Path container = morphicFilePath.parent();
        if (container != null) {
            createDirectories(container);
        }
        return delegate().sink(morphicFilePath, isClass);
    }

    public TypeLinkingFactory(FileSystem info) {
        super(info);
    }
}
