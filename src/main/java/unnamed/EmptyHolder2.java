/*
 * Provides one shared, stateless EmptyHolder2 instance through the INSTANCE field.
 */
package unnamed;

public final class EmptyHolder2 {
    public static final EmptyHolder2 INSTANCE = new EmptyHolder2();
}
