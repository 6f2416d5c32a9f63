/*
 * One static map shared by every subclass and instance of this class.
 */
package unnamed;

import java.io.Closeable;
import java.util.HashMap;

public abstract class CacheRegistry implements Closeable {
    public static final HashMap cache = new HashMap<>();
}
