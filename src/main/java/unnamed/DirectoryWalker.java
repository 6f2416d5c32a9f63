/*
 * Steps through one directory for a tree walk. The first call asks onEnter whether to enter and
 * then lists the directory, reporting failure through onFail. Each later call returns the next
 * listed entry. After the entries the directory itself is returned once, and then onLeave runs and
 * null is returned.
 */
package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DirectoryWalker extends FileTreeWalkBase {
    /**
     * Set once the directory itself has been returned, after all its listed entries.
     */
    public boolean rootVisited;
    /**
     * Remains null until the listing is done, and also when listFiles fails.
     */
    public File[] fileList;
    /**
     * Position of the next entry to return from fileList.
     */
    public int index;
    /**
     * Set when listing failed, so the listing is not tried again.
     */
    public boolean failed;
    public final DirectoryTreeWalk walker;

    public DirectoryWalker(DirectoryTreeWalk treeWalk, File file) {
        super(file);
        file.getClass();
        this.walker = treeWalk;
    }

    @Override
    public final File nextFile() {
        WalkOptions options = this.walker.options;
        boolean failed = this.failed;
        File root = this.root;
        if (!failed && this.fileList == null) {
            Function1 onEnter = options.onEnter;
            // A false answer from onEnter ends this directory at once: no entries, no directory
            // and no onLeave call.
            if (onEnter != null && !((Boolean) onEnter.invoke(root)).booleanValue()) {
                return null;
            }
            File[] listFiles = root.listFiles();
            this.fileList = listFiles;
            // listFiles returns null when the directory cannot be read; the error is reported and
            // the walk goes on to return the directory itself.
            if (listFiles == null) {
                Function2 onFail = options.onFail;
                if (onFail != null) {
                    onFail.invoke(this.root, new FileAccessError(this.root, null, "Cannot list files in a directory", 2, null));
                }
                this.failed = true;
            }
        }
        File[] fileArr = this.fileList;
        if (fileArr != null && this.index < fileArr.length) {
            fileArr.getClass();
            int i = this.index;
            this.index = i + 1;
            return fileArr[i];
        } else if (!this.rootVisited) {
            this.rootVisited = true;
            return root;
        } else {
            // Reached only after the entries and the directory have been returned; it runs onLeave
            // and signals the end with null.
            Function1 onLeave = options.onLeave;
            if (onLeave != null) {
                onLeave.invoke(root);
            }
            return null;
        }
    }
}
