/*
 * Immutable name with an enabled flag; the two constructors set the same fields in swapped
 * parameter order.
 */
package unnamed;

public final class NamedFlag {

    public final String name;
    public final boolean enabled;

    public NamedFlag(boolean enabled, String name) {
        this.enabled = enabled;
        this.name = name;
    }

    public NamedFlag(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
