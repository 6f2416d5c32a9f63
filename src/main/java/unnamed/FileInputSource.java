/*
 * Wraps a FileInputStream through WrappedInputStream and keeps the File it was opened from,
 * returned by getFile.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;

public final class FileInputSource extends WrappedInputStream implements FileSource {

    public FileInputSource(FileInputStream inputStream, File file) {
        super(inputStream, (byte) 1);
        this.file = file;
    }

    @Override
    public final File getFile() {
        return file;
    }

    public final File file;
}
