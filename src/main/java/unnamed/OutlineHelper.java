/*
 * Sets an Outline's shape from a Path through one static call.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineHelper {
    public static void setPath(Outline outline, Path path) {
        outline.setPath(path);
    }
}
