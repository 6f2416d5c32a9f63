/*
 * Holds one shared instance of an InstanceBase subclass that adds nothing.
 */
package unnamed;

public final class DefaultInstance extends InstanceBase {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
