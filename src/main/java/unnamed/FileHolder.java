/*
 * Lets callers reach a backing File without knowing the implementing class.
 */
package unnamed;

import java.io.File;

public interface FileHolder {
    File getFile();
}
