/*
 * Contract for a resource that can be released and asked whether it was.
 */
package unnamed;

public interface DisposableResource {
    void dispose();
    boolean isDisposed();
}
