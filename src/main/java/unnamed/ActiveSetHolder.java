/*
 * Loading the class creates a set that holds its entries as weak keys of a WeakHashMap.
 */
package unnamed;

import java.util.Collections;
import java.util.WeakHashMap;

public final class ActiveSetHolder {
    static {
        Collections.newSetFromMap(new WeakHashMap());
    }
}
