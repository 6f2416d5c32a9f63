package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class CacheRegistry2 {
    public static final HashMap cache = new HashMap();
    public static ObserverList primaryHandler;
    public static ObserverList secondaryHandler;

    static {
        // The synchronized view is created but not kept.
        Collections.synchronizedMap(new HashMap());
    }
}
