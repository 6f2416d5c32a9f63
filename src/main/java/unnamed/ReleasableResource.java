/*
 * An AutoCloseable resource that declares no members of its own.
 */
package unnamed;

public interface ReleasableResource extends AutoCloseable {
}
