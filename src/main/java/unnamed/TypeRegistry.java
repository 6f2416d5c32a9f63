/*
 * HashMap from string keys to f8f objects built from an int; putTriple and putArray create one f8f
 * and store that same instance under each key, overwriting any existing entry.
 */
package unnamed;

import java.util.HashMap;

public final class TypeRegistry extends HashMap<Object, Object> {
    public final void putSingle(int value, String key) {
        put(key, new f8f(value));
    }

    public final void putTriple(String key, int value, String key2, String key3) {
        f8f typeInfo = new f8f(value);
        put(key, typeInfo);
        put(key2, typeInfo);
        put(key3, typeInfo);
    }

    public final void putArray(String[] keys, int value) {
        f8f typeInfo = new f8f(value);
        for (String key : keys) {
            put(key, typeInfo);
        }
    }
}
