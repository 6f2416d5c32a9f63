/*
 * A single shared instance of an AlertFrequencyUtil subclass that adds no members.
 */
package unnamed;

public final class EmptyAction extends AlertFrequencyUtil {
    public static final EmptyAction INSTANCE = new EmptyAction();
}
