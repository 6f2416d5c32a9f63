/*
 * Exposes a DEFAULT_FLAGS constant of zero, and its static initializer references libcore's Memory
 * class.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryConstants2 {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Class<?> cls = Memory.class;
    }
}
