/*
 * Holds one shared instance of a FormatUtil subclass that adds no members.
 */
package unnamed;

public final class NullSingleton extends FormatUtil {
    public static final NullSingleton INSTANCE = new NullSingleton();
}
