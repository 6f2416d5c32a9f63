/*
 * The shared NONE singleton, built with super(0), whose toString reports CharMatcher.none().
 */
package unnamed;

public final class NoneCharMatcher extends ArrayFieldMath {
    public static final NoneCharMatcher NONE;

    static {
        // Built once when the class loads, so every caller gets the same instance.
        NONE = new NoneCharMatcher();
    }

    public NoneCharMatcher() {
        super(0);
    }

    @Override
    public final String toString() {
        return "CharMatcher.none()";
    }
}
