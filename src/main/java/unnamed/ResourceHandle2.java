/*
 * Adds nothing to AutoCloseable, so implementers work in try-with-resources.
 */
package unnamed;

public interface ResourceHandle2 extends AutoCloseable {
}
