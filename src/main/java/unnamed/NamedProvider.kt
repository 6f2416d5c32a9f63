/*
 * An interface for any type that exposes a read-only name string.
 */
package unnamed

public interface NamedProvider {

    public val name: String
}
