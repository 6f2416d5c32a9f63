/*
 * Single shared instance of an AlertFrequencyUtil subclass, exposed as INSTANCE.
 */
package unnamed;

public final class EmptyContent extends AlertFrequencyUtil {

    public static final EmptyContent INSTANCE = new EmptyContent();
}
