/*
 * Holds data for decoding as either a byte source or a temporary file, converting between the two
 * on demand. file() copies the source into a new, uniquely named file under
 * FileStore.TEMP_DIRECTORY and then drops the source. source() reopens that file when no source is
 * held. Reads and writes of closed, path and source after construction happen under lock. Once
 * close() has run, fileOrNull, source and file throw IllegalStateException. close() releases the
 * source and deletes the temp file if one was made.
 */
package unnamed;

import java.io.Closeable;

import kotlin.Unit;

public final class TempFileHandle implements DecodeSource {
    public final FileStore fileSystem;
    public final SourceMode mode;
    public boolean closed;
    /**
     * Null until file() has written the data out. Afterwards, both path and a reopened source may
     * be set.
     */
    public FilePath path;
    public final Object lock;
    public ByteSource source;

    public TempFileHandle(ByteSource source, FileStore fileSystem, SourceMode mode) {
        this.fileSystem = fileSystem;
        this.mode = mode;
        lock = new Object();
        this.source = source;
    }

    @Override
    public final FilePath fileOrNull() {
        FilePath filePath;
        synchronized (lock) {
            if (closed) {
                throw new IllegalStateException("closed");
            }
            // Never creates a file: this returns null while the data has not been written out.
            filePath = this.path;
        }
        return filePath;
    }

    @Override
    public final ByteSource source() {
        ByteSource byteSource;
        synchronized (lock) {
            if (closed) {
                throw new IllegalStateException("closed");
            }
            byteSource = this.source;
            // With no source held, the data must come from path; a null path throws at the check
            // below.
            if (byteSource == null) {
                FileStore fileStore = this.fileSystem;
                FilePath filePath = this.path;
                filePath.getClass();
                byteSource = SpUnits.bufferSource(fileStore.source(filePath));
                // The reopened source is cached, so later calls share one buffered stream. A later
                // file() returns the existing path instead of copying again.
                this.source = byteSource;
            }
        }
        return byteSource;
    }

    @Override
    public final void close() {
        synchronized (lock) {
            // closed is set first, so later accessors reject the handle even if closing the source
            // throws.
            this.closed = true;
            Closeable closeable = this.source;
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignored) {
                }
            }
            FilePath filePath = this.path;
            if (filePath != null) {
                FileStore fileStore = this.fileSystem;
                fileStore.getClass();
                fileStore.delete(filePath);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final SourceMode getMode() {
        return this.mode;
    }

    @Override
    public final FileStore getFileSystem() {
        return this.fileSystem;
    }

    @Override
    public final FilePath file() {
        try {
            FilePath filePath;
            synchronized (lock) {
                if (closed) {
                    throw new IllegalStateException("closed");
                }
                filePath = this.path;
                // Only the first call writes a file; later calls return the stored path.
                if (filePath == null) {
                    FileStore fileStore = this.fileSystem;
                    FilePath tempPath;
                    // Random names ("tmp_" plus the random long as unsigned text) are drawn until
                    // one does not exist yet.
                    do {
                        FilePath tempDirectory = FileStore.TEMP_DIRECTORY;
                        AbstractRandom.Default.getClass();
                        long randomValue = AbstractRandom.Source.nextLong();
                        UnsignedLongCompanion companion = UnsignedLong.Companion;
                        tempPath = tempDirectory.resolve("tmp_" + NumericUtils.toUnsignedString(10, randomValue));
                    } while (fileStore.exists(tempPath));
                    // The file is opened with flag true and closed at once. A second sink with
                    // flag false is then opened for the actual write.
                    Closeable closeable = fileStore.sink(tempPath, true);
                    try {
                        closeable.close();
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception ignored) {
                    }
                    BufferedOutput output = SpUnits.bufferSink(this.fileSystem.sink(tempPath, false));
                    Throwable failure;
                    write: {
                        try {
                            ByteSource byteSource = this.source;
                            byteSource.getClass();
                            // writeAll drains the held source into the file; a null source throws
                            // here.
                            output.writeAll(byteSource);
                        } catch (Throwable writeError) {
                            // The write error wins: a failure while closing is attached to it as
                            // suppressed.
                            try {
                                output.close();
                            } catch (Throwable closeError) {
                                ThrowableFormatter.addSuppressed(writeError, closeError);
                            }
                            failure = writeError;
                            break write;
                        }
                        try {
                            output.close();
                            failure = null;
                        } catch (Throwable closeError) {
                            // If writing succeeded but closing failed, the close error is the one
                            // thrown.
                            failure = closeError;
                        }
                    }
                    if (failure != null) {
                        throw failure;
                    }
                    // State changes only after a complete write. On failure, source and path keep
                    // their old values.
                    this.source = null;
                    this.path = tempPath;
                    return tempPath;
                }
            }
            return filePath;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked or not, including the
            // IllegalStateException above.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so this unchecked cast throws the original object as is. The
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
