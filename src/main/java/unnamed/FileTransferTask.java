package unnamed;

import java.io.File;

/**
 * Adds nothing to kotlin.io.FileSystemException (file, other file, reason); all three arguments pass through unchanged.
 */
public final class FileTransferTask extends kotlin.io.FileSystemException {
    public FileTransferTask(File mUri, File mediaType, String filename) {
        super(mUri, mediaType, filename);
    }

}
