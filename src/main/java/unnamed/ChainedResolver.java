package unnamed;

public final class ChainedResolver extends DelegatingFileSystem {

    public ChainedResolver(FileSystemBase delegate) {
        super(delegate);
    }

    /**
     * Creates any missing parent directories first, so that opening a sink in a new folder
     * succeeds. A path with no parent skips this step.
     */
    @Override
    public final DataSink openSink(FilePath path, boolean followLinks) {
        path.getClass();
        FilePath parent = path.getParent();
        if (parent != null) {
            createDirectories(parent);
        }
        return super.openSink(path, followLinks);
    }
}
