/*
 * Builds a table that maps each of the eight primitive array types to its own handler object,
 * filled once by the static initializer, and getAdapter looks a class up in it by name, so any
 * other class, including an object array, returns null.
 */
package unnamed;

import java.util.HashMap;

/**
 * Registry of the handlers for primitive array types, keyed by array class name.
 */
public abstract class ArrayAdapterRegistry {
    protected final static HashMap<String, fi9<?>> adapters;

    static {
        adapters = new HashMap<>();
        adapters.put(boolean[].class.getName(), new j5i(boolean[].class));
        adapters.put(byte[].class.getName(), new ea2(byte[].class));
        adapters.put(char[].class.getName(), new k5i(char[].class));
        adapters.put(short[].class.getName(), new p5i(short[].class));
        adapters.put(int[].class.getName(), new n5i(int[].class));
        adapters.put(long[].class.getName(), new o5i(long[].class));
        adapters.put(float[].class.getName(), new m5i(float[].class));
        adapters.put(double[].class.getName(), new l5i(double[].class));
    }

    public static fi9<?> getAdapter(Class<?> clazz) {
        // Matching is by Class.getName(), for example "[I" for int[], so the table keys and the
        // lookup key must both come from getName.
        return adapters.get(clazz.getName());
    }
}
