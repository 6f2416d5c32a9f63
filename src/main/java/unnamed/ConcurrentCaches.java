/*
 * Holds one shared, thread-safe raw ConcurrentHashMap in a static field.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentCaches {

    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
