package unnamed;

import java.io.File;

/**
 * Adds nothing to FileTask; all three arguments pass through unchanged.
 */
public final class FileTransferTask extends FileTask {
    public FileTransferTask(File mUri, File mediaType, String filename) {
        super(mUri, mediaType, filename);
    }

}
