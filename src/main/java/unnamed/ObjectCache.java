/*
 * Provides a single static HashMap shared by every user of the class.
 */
package unnamed;

import java.util.HashMap;

public abstract class ObjectCache {
    public static final HashMap cache = new HashMap();
}
