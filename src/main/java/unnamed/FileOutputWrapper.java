/*
 * Pairs a FileOutputStream with the File it writes, passing the stream to the base output wrapper
 * and exposing the file through FileHolder.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

public final class FileOutputWrapper extends BaseOutputWrapper implements FileHolder {
    public final File file;
    public final FileOutputStream stream;

    public FileOutputWrapper(FileOutputStream fileOutputStream, File file) {
        super(fileOutputStream, (byte) 0);
        this.stream = fileOutputStream;
        this.file = file;
    }

    @Override
    public final File getFile() {
        return this.file;
    }
}
