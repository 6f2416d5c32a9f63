/*
 * Holds a single integer constant, set to zero at class initialization.
 */
package unnamed;

public abstract class DefaultValues {

    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        DefaultValues.class.getClassLoader();
    }
}
