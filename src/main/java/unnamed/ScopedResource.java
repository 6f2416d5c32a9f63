/*
 * Declares a single close() method taking nothing and returning nothing.
 */
package unnamed;

public interface ScopedResource {
    void close();
}
