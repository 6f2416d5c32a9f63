/*
 * Holds a constant default flag value of zero, set in a static initializer.
 */
package unnamed;

public abstract class Flags2 {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Flags2.class.getClassLoader();
    }
}
