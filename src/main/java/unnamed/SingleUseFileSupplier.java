/*
 * Hands out its file once: the first getFile call returns it and sets consumed, and every later
 * call returns null unless consumed is set back to false.
 */
package unnamed;

import java.io.File;

public final class SingleUseFileSupplier extends FileSource2 {
    public boolean consumed;

    public SingleUseFileSupplier(File file) {
        super(file);
    }

    @Override // unnamed.FileSource2
    public final File getFile() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.file;
    }
}
