/*
 * A stateless BaseTarget subclass shared through its single INSTANCE.
 */
package unnamed;

public final class EmptyTarget extends BaseTarget {
    public static final EmptyTarget INSTANCE = new EmptyTarget();
}
