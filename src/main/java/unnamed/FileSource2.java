/*
 * Base type holding a File, rejected if null, plus an abstract getFile.
 */
package unnamed;

import java.io.File;

public abstract class FileSource2
{
    public final File file;
    
    public FileSource2(final File file) {
        file.getClass();
        this.file = file;
    }
    
    public abstract File getFile();
}
