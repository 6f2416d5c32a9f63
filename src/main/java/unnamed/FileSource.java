package unnamed;

import java.io.File;

/**
 * A stream backed by a file (FileInputSource); getFile() gives that file.
 */
public interface FileSource {
    File getFile();
}
